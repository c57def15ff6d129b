/*
 * Leggings of the ROSE_GOLD material that replace the leg-slot attribute set with one built once
 * in the constructor. That set adds a f_22279_ bonus on top of the material's armor and toughness
 * values. Only the LEGS slot gets the custom map, and every other slot falls through to the
 * parent. On the client it supplies a fixed texture path, a gray extra tooltip line keyed from the
 * description id, and a humanoid model baked from the ROSE_GOLD_LEGGINGS layer.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.models.armor.RoseGoldLeggingsModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.items.properities.MKBArmorMaterials;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class RoseGoldLeggingsItem extends ArmorItem {
    /**
     * Immutable and shared by every stack of this item. It is returned as-is for the LEGS slot, so
     * nothing may change it after construction.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public RoseGoldLeggingsItem(Properties properties) {
        super(MKBArmorMaterials.ROSE_GOLD, Type.LEGGINGS, properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // One fixed UUID serves all three modifiers. They stay apart because each sits under a
        // different attribute key in the multimap.
        UUID uuid = UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D");
        ArmorMaterial tier = MKBArmorMaterials.ROSE_GOLD;
        // Armor and toughness are read from the material for Type.LEGGINGS, so changing ROSE_GOLD
        // changes these values without touching this class.
        builder.put(Attributes.f_22284_, new AttributeModifier(uuid,  "Armor modifier", tier.m_7366_(Type.LEGGINGS), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", tier.m_6651_(), AttributeModifier.Operation.ADDITION));
        // MULTIPLY_TOTAL scales the attribute's final value by 1 + 0.05, so a value of 0.1 becomes
        // 0.105 while the map applies.
        builder.put(Attributes.f_22279_, new AttributeModifier(uuid, "Armor Speed", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        this.defaultModifiers = builder.build();
    }

    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot slot) {
        // Any other slot, the main hand included, gets whatever the parent returns, so none of the
        // custom modifiers apply there.
        return slot == EquipmentSlot.LEGS ? this.defaultModifiers : super.m_7167_(slot);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same path comes back for every stack, entity, slot and type argument.
        return "makit_better:textures/models/armor/rose_gold_leggings.png";
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> tip, @NotNull TooltipFlag flag) {
        super.m_7373_(itemStack, level, tip, flag);
        // This line is appended after the parent's lines. Its key is the description id plus
        // .desc, so a language entry with that key is needed or the raw key is shown.
        tip.add(Component.m_237115_(this.m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
    }

    @OnlyIn(Dist.CLIENT)
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // A new model is baked from the layer on every call, and the original model
                // argument is ignored.
                return new RoseGoldLeggingsModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.ROSE_GOLD_LEGGINGS));
            }
        });
    }
}
