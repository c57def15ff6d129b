package com.synoto.makit_better.cilent.renderers.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the parent model a second time with a glow texture at full brightness, like the eyes of a
 * spider or an enderman, so the glowing parts stay lit in the dark.
 */
@OnlyIn(Dist.CLIENT)
public class LayerGlowing<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Packed light with both block and sky light at 15, so the layer ignores the light level.
     */
    private static final int FULL_BRIGHT = 0xF000F0;
    /**
     * Glow texture; it must share the parent model's UV layout, since the same model is drawn with
     * it.
     */
    private final ResourceLocation texture;

    /**
     * The texture is the only state, so one class serves any living entity's renderer.
     */
    public LayerGlowing(RenderLayerParent<T, M> renderer, ResourceLocation texture) {
        super(renderer);
        this.texture = texture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The eyes render type is emissive and additive, so dark texels leave the base model as it
        // is. The parent model is already posed for this frame.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(this.texture));
        // The incoming packedLight is ignored in favour of FULL_BRIGHT, and the colour is plain
        // white at full alpha, so the texture shows untinted.
        this.m_117386_().m_7695_(poseStack, vertexConsumer, FULL_BRIGHT, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
