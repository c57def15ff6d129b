/*
 * The mod's armor materials, as enum constants that implement ArmorMaterial. Each constant holds a
 * durability multiplier, a protection map per piece type, enchantability, an equip sound,
 * toughness, knockback resistance and a repair-ingredient supplier. The durability of a piece is
 * the shared BASE_DURABILITY entry times the constant's multiplier. Most constants fill the
 * protection map only for the pieces they provide, so m_7366_ may be asked only about those piece
 * types.
 */
package com.synoto.makit_better.items.properities;

import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBSounds;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

public enum MKBArmorMaterials implements ArmorMaterial {
    /**
     * The filled EnumMap becomes this constant's protection map. The sound RegistryObject is
     * resolved at once, when the enum class initializes, while the ingredient waits inside its
     * Supplier until m_6230_ runs. Boots get 13 * 29 = 377 durability.
     */
    TITANIUM_ALLOY("titanium_alloy", 29, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.BOOTS, 3);
        map.put(ArmorItem.Type.LEGGINGS, 5);
        map.put(ArmorItem.Type.CHESTPLATE, 7);
        map.put(ArmorItem.Type.HELMET, 3);
    }), 13, MKBSounds.ARMOR_EQUIP_TITANIUM.get(), 3.0F, 0.0F,
            () -> Ingredient.m_43929_(MKBItems.TITANIUM_ALLOY_INGOT.get())),
    /**
     * Only this constant and TITANIUM_ALLOY give all four piece types a protection entry. Its
     * chestplate gets 16 * 9 = 144 durability.
     */
    RESILIENT_NATURE("resilient_nature", 9, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.BOOTS, 1);
        map.put(ArmorItem.Type.LEGGINGS, 2);
        map.put(ArmorItem.Type.CHESTPLATE, 2);
        map.put(ArmorItem.Type.HELMET, 1);
    }), 8, SoundEvents.f_11675_,
            4.0F, 0.0F, () -> Ingredient.m_43929_(MKBItems.POPLAR_BARK.get())),
    /**
     * Only HELMET has an entry, and a helmet gets 11 * 22 = 242 durability.
     */
    PRISMARINE("prismarine", 22, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class),
            (map) -> map.put(ArmorItem.Type.HELMET, 3)), 16, MKBSounds.ARMOR_EQUIP_PRISMARINE.get(), 2.5F, 0.0F,
            () -> Ingredient.m_43929_(Blocks.f_50377_)),
    /**
     * CHESTPLATE is the only entry, and the knockback resistance of 0.2 comes after the 5.0
     * toughness in the argument order. A chestplate gets 16 * 27 = 432 durability.
     */
    AURIFEROMETEORITE("auriferometeorite", 27, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class),
            (map) -> map.put(ArmorItem.Type.CHESTPLATE, 8)), 18, SoundEvents.f_11676_, 5.0F, 0.2f,
            () -> Ingredient.m_43929_(MKBItems.AURIFEROMETEORITE_INGOT.get())),
    /**
     * Only LEGGINGS is given protection, and leggings get 15 * 24 = 360 durability.
     */
    ROSE_GOLD("rose_gold", 24, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class),
            (map) -> map.put(ArmorItem.Type.LEGGINGS, 6)), 21, SoundEvents.f_11676_, 1.0F, 0.0F,
            () -> Ingredient.m_43929_(MKBItems.ROSE_GOLD_INGOT.get())),
    /**
     * Only BOOTS is given protection, and boots get 13 * 23 = 299 durability.
     */
    BLOOD_GOLD("blood_gold", 23, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class),
            (map) -> map.put(ArmorItem.Type.BOOTS, 3)), 22, SoundEvents.f_11676_, 3.0F, 0.3f,
            () -> Ingredient.m_43929_(MKBItems.BLOOD_GOLD_INGOT.get())),
    /**
     * Two piece types, CHESTPLATE and HELMET, get protection here.
     */
    ANCIENT("ancient", 19, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.CHESTPLATE, 6);
        map.put(ArmorItem.Type.HELMET, 2);
    }), 4, SoundEvents.f_11675_, 1.0F, 0.1F,
            () -> Ingredient.m_43929_(Items.f_42419_));
    /**
     * Enum static fields initialize after the constants. That causes no problem, because only
     * m_266425_ reads this map and no constructor does. All four piece types have entries.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE_DURABILITY = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.BOOTS, 13);
        map.put(ArmorItem.Type.LEGGINGS, 15);
        map.put(ArmorItem.Type.CHESTPLATE, 16);
        map.put(ArmorItem.Type.HELMET, 11);
    });
    private final String name;
    /**
     * A multiplier, not a total; m_266425_ scales it per piece.
     */
    private final int durability;
    private final EnumMap<ArmorItem.Type, Integer> protectionForType;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final Supplier<Ingredient> repairMaterial;
    private final float knockbackResistance;

    /**
     * The argument order puts toughness, then knockback resistance, then the repair supplier, so
     * every constant must pass them in that order.
     */
    MKBArmorMaterials(String name, int durability,
                      EnumMap<ArmorItem.Type, Integer> protectionForType,
                      int enchantability, SoundEvent sound,
                      float toughness, float knockbackResistance,
                      Supplier<Ingredient> repairMaterial) {
        this.name = name;
        this.durability = durability;
        this.protectionForType = protectionForType;
        this.enchantability = enchantability;
        this.equipSound = sound;
        this.toughness = toughness;
        this.repairMaterial = repairMaterial;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public String m_6082_() {
        // Adds the mod namespace, so rose_gold becomes makit_better:rose_gold.
        return "makit_better:" + this.name;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // ROSE_GOLD helmets give 11 * 24 = 264.
        return BASE_DURABILITY.get(type) * this.durability;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The Integer is unboxed, so a type with no entry, such as BOOTS for PRISMARINE, throws
        // NullPointerException.
        return this.protectionForType.get(type);
    }

    @Override
    public int m_6646_() {
        return this.enchantability;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public Ingredient m_6230_() {
        // Calls the stored supplier on every call and does not cache the result.
        return this.repairMaterial.get();
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
