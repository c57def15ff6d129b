/*
 * Draws the water trident projectile on the client using the vanilla trident model geometry with
 * this mod's texture. The model is baked once in the constructor. Each frame the render override
 * rotates to the interpolated heading, draws one pass and restores the pose before the base
 * renderer runs.
 */
package com.synoto.makit_better.cilent.renderers.projectile;

import com.synoto.makit_better.entities.projectile.WaterTrident;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.TridentModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WaterTridentRenderer extends EntityRenderer<WaterTrident> {
    public static final ResourceLocation WATER_TRIDENT_LOCATION = new ResourceLocation("makit_better", "textures/entity/projectiles/water_trident.png");
    private final TridentModel model;

    public WaterTridentRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The geometry comes from the vanilla trident layer, so the texture must follow that
        // model's UV layout.
        this.model = new TridentModel(context.m_174023_(ModelLayers.f_171255_));
    }

    @Override
    public void m_7392_(WaterTrident entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // These are the same -90/+90 offsets the titandent renderer uses, so both tridents point
        // the same way for equal rotations.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) + 90.0F));
        // The render type is taken straight from the texture here rather than through the model,
        // and no foil wrapper is used, so no glint is drawn.
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110473_(WATER_TRIDENT_LOCATION));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        // Runs after the pop, so inherited drawing such as the name tag is not rotated.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(WaterTrident entity) {
        return WATER_TRIDENT_LOCATION;
    }

}
