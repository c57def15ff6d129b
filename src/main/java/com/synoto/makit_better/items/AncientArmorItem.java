package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.models.armor.AncientArmorModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.items.properities.MKBArmorMaterials;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

/**
 * Helmet or chestplate of the ANCIENT armor material. The material maps only these two types, so
 * no other type may be built from it.
 */
public class AncientArmorItem extends ArmorItem {
    /**
     * The material is always ANCIENT. Only the armor type and the item properties come from the
     * caller.
     */
    public AncientArmorItem(Type type, Properties properties) {
        super(MKBArmorMaterials.ANCIENT, type, properties);
    }

    /**
     * Every piece, slot and layer type gets this one texture, so helmet and chestplate share a
     * single sheet.
     */
    @OnlyIn(Dist.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "makit_better:textures/models/armor/ancient_armor.png";
    }

    /**
     * Client-only hook. The extension given below ignores the original model it is handed and
     * always returns its own.
     */
    @OnlyIn(Dist.CLIENT)
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Both pieces draw the same model, baked from the ancient armor layer on every call.
                return new AncientArmorModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.ANCIENT_ARMOR));
            }
        });
    }
}
