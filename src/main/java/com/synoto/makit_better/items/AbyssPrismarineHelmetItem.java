/*
 * A helmet armor item on the MKBArmorMaterials.PRISMARINE material. Its m_6883_ hook gives a
 * living entity a short ANCIENT_ABYSS_POWER effect whenever this item is among that entity's
 * m_6168_ stacks. Its two client-only methods give the worn piece a fixed texture and an
 * AbyssPrismarineHelmetModel.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.models.armor.AbyssPrismarineHelmetModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.items.properities.MKBArmorMaterials;

import java.util.Iterator;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class AbyssPrismarineHelmetItem extends ArmorItem {

    public AbyssPrismarineHelmetItem(Properties properties) {
        super(MKBArmorMaterials.PRISMARINE, Type.HELMET, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        // Walks every stack from m_6168_, and the loop condition stops at once for an entity that
        // is not a LivingEntity. Each stack whose item is this helmet adds a fresh effect with
        // duration 20 and amplifier 0, marked ambient and without particles, so two matching
        // stacks apply it twice in one call.
        Iterator<ItemStack> armorIterator = entity.m_6168_().iterator();
        while (entity instanceof LivingEntity living && armorIterator.hasNext()) {
            ItemStack armor = armorIterator.next();
            if (armor.m_41720_().equals(this)) {
                MobEffectInstance effectInstance = new MobEffectInstance(MKBEffects.ANCIENT_ABYSS_POWER.get(), 20, 0, true, false);
                living.m_7292_(effectInstance);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same path is returned for every slot and layer type, whatever the arguments.
        return "makit_better:textures/models/armor/abyss_prismarine_helmet.png";
    }

    @OnlyIn(Dist.CLIENT)
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Builds a new model on each call from the MKBModelLayers.ABYSS_PRISMARINE_HELMET
                // layer, fetched through the client's m_167973_ lookup, and ignores the passed
                // original model.
                return new AbyssPrismarineHelmetModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.ABYSS_PRISMARINE_HELMET));
            }
        });
    }

}
