/*
 * Supplies custom armor models for four of the mod's armor pieces. The four models are baked once
 * into static fields on the first armor-model request, from the running client's entity model set,
 * and are then shared by every instance. Each request matches the stack's item against the
 * registered armor items and returns the matching model; any other item keeps the default model.
 */
package com.synoto.makit_better.cilent.renderers.item;

import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.cilent.models.armor.AbyssPrismarineHelmetModel;
import com.synoto.makit_better.cilent.models.armor.AuriferometeoriteChestplateModel;
import com.synoto.makit_better.cilent.models.armor.BloodBootsModel;
import com.synoto.makit_better.cilent.models.armor.RoseGoldLeggingsModel;
import com.synoto.makit_better.init.MKBItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class MKBArmorRenderProperties implements IClientItemExtensions {
    /**
     * Static, so the first instance to render armor triggers the baking for all instances.
     */
    private static boolean init;
    public static AbyssPrismarineHelmetModel ABYSS_PRISMARINE_MODEL;
    public static AuriferometeoriteChestplateModel AURIFEROMETEORITE_MODEL;
    public static RoseGoldLeggingsModel ROSE_GOLD_LEGGINGS_MODEL;
    public static BloodBootsModel BLOOD_GOLD_BOOTS_MODEL;
    /**
     * Bakes each registered layer from the client's entity model set and wraps it in its model
     * class; this needs the client's model set to be loaded.
     */
    public static void initializeModels() {
        init = true;
        ABYSS_PRISMARINE_MODEL = new AbyssPrismarineHelmetModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.ABYSS_PRISMARINE_HELMET));
        AURIFEROMETEORITE_MODEL = new AuriferometeoriteChestplateModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.AURIFEROMETEORITE_CHESTPLATE));
        ROSE_GOLD_LEGGINGS_MODEL = new RoseGoldLeggingsModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.ROSE_GOLD_LEGGINGS));
        BLOOD_GOLD_BOOTS_MODEL = new BloodBootsModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.BLOOD_GOLD_BOOTS));
    }

    @NotNull
    @Override
    public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
        // Lazy build on first call; later calls reuse the same four model objects.
        if (!init) {
            initializeModels();
        }

        // Matching is by item identity only, so the slot argument plays no part in which model
        // comes back.
        if (itemStack.m_41720_() == MKBItems.ABYSS_PRISMARINE_HELMET.get()) {
            return ABYSS_PRISMARINE_MODEL;
        }
        if (itemStack.m_41720_() == MKBItems.AURIFEROMETEORITE_CHESTPLATE.get()) {
            return AURIFEROMETEORITE_MODEL;
        }
        if (itemStack.m_41720_() == MKBItems.ROSE_GOLD_LEGGINGS.get()) {
            return ROSE_GOLD_LEGGINGS_MODEL;
        }
        if (itemStack.m_41720_() == MKBItems.BLOOD_BOOTS.get()) {
            return BLOOD_GOLD_BOOTS_MODEL;
        }

        // Items without a custom model fall through to the renderer's default.
        return defaultModel;
    }
}
