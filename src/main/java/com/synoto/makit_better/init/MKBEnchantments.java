package com.synoto.makit_better.init;

import com.synoto.makit_better.items.enchantments.ArmorAttributeEnchantment;
import com.synoto.makit_better.items.enchantments.BusterEnchantment;
import com.synoto.makit_better.items.enchantments.TitanSlayerEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers five enchantments under makit_better through one deferred register. Two are tied to
 * the main hand, and three are armor enchantments that share one class and differ here only by
 * rarity and registry id.
 */
public class MKBEnchantments {
    /**
     * Lists the four armor slots from head to feet. The same array is passed to HARDENING,
     * HEAVINESS and LIGHTNESS.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "makit_better");

    /**
     * BUSTER and TITAN_SLAYER take only a slot argument here, while the armor entries also pass a
     * Rarity.
     */
    public static final RegistryObject<Enchantment> BUSTER = ENCHANTMENTS.register("buster", () -> new BusterEnchantment(EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> TITAN_SLAYER = ENCHANTMENTS.register("titan_slayer", () -> new TitanSlayerEnchantment(EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> HARDENING = ENCHANTMENTS.register("hardening", () -> new ArmorAttributeEnchantment(Enchantment.Rarity.RARE, ARMOR_SLOTS));
    public static final RegistryObject<Enchantment> HEAVINESS = ENCHANTMENTS.register("heaviness", () -> new ArmorAttributeEnchantment(Enchantment.Rarity.UNCOMMON, ARMOR_SLOTS));
    public static final RegistryObject<Enchantment> LIGHTNESS = ENCHANTMENTS.register("lightness", () -> new ArmorAttributeEnchantment(Enchantment.Rarity.UNCOMMON, ARMOR_SLOTS));
}
