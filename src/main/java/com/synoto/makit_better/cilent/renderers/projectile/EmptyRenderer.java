package com.synoto.makit_better.cilent.renderers.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for entities that have nothing to draw, such as the sweet bullet, the soul
 * boom and the magic gift; their look comes from the particles they spawn.
 */
@OnlyIn(Dist.CLIENT)
public class EmptyRenderer<T extends Entity> extends EntityRenderer<T> {
    /**
     * Needs only the context, so this one class can be registered for any entity type without a
     * model.
     */
    public EmptyRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Leaving out the super call is what keeps the name tag away; adding it would draw one over an
     * otherwise invisible entity.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Draws nothing, not even the name tag the base renderer would add.
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Never drawn; the block atlas is returned as vanilla's no-op renderer does.
        return TextureAtlas.f_118259_;
    }
}
