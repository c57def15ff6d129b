/*
 * Renders the soul skuller as a vanilla skeleton with its own texture and an extra clothing layer.
 */
package com.synoto.makit_better.cilent.renderers.entity;

import com.synoto.makit_better.cilent.renderers.layers.SoulSkullerClothingLayer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SoulSkullerRenderer extends SkeletonRenderer {
    private static final ResourceLocation SOUL_SKULLER_TEXTURE = new ResourceLocation("makit_better", "textures/entity/soul_skuller.png");

    public SoulSkullerRenderer(EntityRendererProvider.Context context) {
        // The three keys are vanilla ModelLayers entries passed straight to SkeletonRenderer, so
        // none of them comes from MKBModelLayers.
        super(context, ModelLayers.f_171247_, ModelLayers.f_171248_, ModelLayers.f_171249_);
        this.f_115290_.add(new SoulSkullerClothingLayer<>(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(AbstractSkeleton entity) {
        return SOUL_SKULLER_TEXTURE;
    }
}
