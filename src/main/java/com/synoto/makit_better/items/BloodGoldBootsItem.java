/*
 * Defines boots of the BLOOD_GOLD material that carry a fixed set of eight attribute modifiers
 * when worn on the feet. The constructor builds the modifier map once, as an immutable multimap
 * shared by every stack. m_7167_ returns that map only for FEET and defers to the superclass for
 * every other slot. On the client, a BloodBootsModel built from the BLOOD_GOLD_BOOTS layer and a
 * fixed texture path set the look.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.models.armor.BloodBootsModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.init.MKBAttributes;
import com.synoto.makit_better.items.properities.MKBArmorMaterials;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class BloodGoldBootsItem extends ArmorItem {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public BloodGoldBootsItem(Properties properties) {
        super(MKBArmorMaterials.BLOOD_GOLD, Type.BOOTS, properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // All eight modifiers share this one UUID, each on a different attribute.
        UUID uuid = UUID.fromString("D8499B04-0E66-4D56-AB30-64469D534E1D");
        ArmorMaterial tier = MKBArmorMaterials.BLOOD_GOLD;
        // The first three amounts come from the material, so changing BLOOD_GOLD changes them here
        // as well.
        builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", tier.m_7366_(Type.BOOTS), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", tier.m_6651_(), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback", tier.m_6649_(), AttributeModifier.Operation.ADDITION));
        // MULTIPLY_TOTAL scales the final attribute value by one plus the amount: 0.08 gives
        // ×1.08, and the 0.4 below gives ×1.4.
        builder.put(Attributes.f_22279_, new AttributeModifier(uuid, "Armor speed", 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        builder.put(Attributes.f_22281_, new AttributeModifier(uuid, "Attack damage", 0.4F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        builder.put(Attributes.f_22283_, new AttributeModifier(uuid, "Attack speed", 0.1F, AttributeModifier.Operation.ADDITION));
        builder.put(MKBAttributes.LIFE_STEAL.get(), new AttributeModifier(uuid, "Life Steal", 0.1F, AttributeModifier.Operation.ADDITION));
        // A negative total multiplier shrinks the value: -0.1 turns a value of 20 into 18.
        builder.put(Attributes.f_22276_, new AttributeModifier(uuid, "Health", -0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        this.defaultModifiers = builder.build();
    }

    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot equipmentSlot) {
        // The prebuilt map is returned as is, with nothing built per query, and its immutability
        // keeps callers from changing the shared copy.
        return equipmentSlot == EquipmentSlot.FEET ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // A new model is built from the baked layer on every call, and the original model
                // passed in is ignored.
                return new BloodBootsModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.BLOOD_GOLD_BOOTS));
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same texture path is returned for every slot, entity and layer type.
        return "makit_better:textures/models/armor/blood_boots.png";
    }

}
