/*
 * A render layer for any mob that is also a RangedAttackMob. It redraws the entity with a
 * SkeletonModel and the soul skuller overlay texture, on top of whatever model its parent renderer
 * uses.
 */
package com.synoto.makit_better.cilent.renderers.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SoulSkullerClothingLayer<T extends Mob & RangedAttackMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Static, so every instance of this layer shares one texture location.
     */
    private static final ResourceLocation SOUL_SKULLER_CLOTHES_LOCATION = new ResourceLocation("makit_better", "textures/entity/soul_skuller_overlay.png");
    private final SkeletonModel<T> layerModel;

    public SoulSkullerClothingLayer(RenderLayerParent<T, M> layerParent, EntityModelSet modelSet) {
        super(layerParent);
        // Built once from the supplied model set in the constructor; nothing in this class
        // rebuilds it afterwards.
        this.layerModel = new SkeletonModel<>(modelSet.m_171103_(ModelLayers.f_171250_));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Same helper call as the heart layer: parent model, this layer's model and texture, the
        // animation values with partialTicks last, and three 1.0F values.
        m_117359_(this.m_117386_(), layerModel, SOUL_SKULLER_CLOTHES_LOCATION, poseStack,
                bufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTicks,
                1.0F, 1.0F, 1.0F);
    }
}
