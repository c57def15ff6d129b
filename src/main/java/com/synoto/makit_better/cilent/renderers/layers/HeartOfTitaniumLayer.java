/*
 * Adds a pass over the heart of titanium entity that draws a second HeartOfTitaniumModel with its
 * own texture on top of the parent renderer's model.
 */
package com.synoto.makit_better.cilent.renderers.layers;

import com.synoto.makit_better.cilent.models.entity.HeartOfTitaniumModel;
import com.synoto.makit_better.entities.HeartOfTitanium;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HeartOfTitaniumLayer extends RenderLayer<HeartOfTitanium, HeartOfTitaniumModel> {

    private final ResourceLocation texture = new ResourceLocation("makit_better", "textures/entity/heart_of_titanium_layer.png");
    /**
     * Built with 0.4f as its own instance, separate from the parent's model; the render call
     * passes both models to m_117359_, the parent one coming from m_117386_.
     */
    private final HeartOfTitaniumModel layerModel = new HeartOfTitaniumModel(0.4f);

    public HeartOfTitaniumLayer(RenderLayerParent<HeartOfTitanium, HeartOfTitaniumModel> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, HeartOfTitanium entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Arguments follow that helper's order, so partialTicks goes after headPitch rather than
        // where the override receives it, and three trailing 1.0F values close the call.
        m_117359_(
                this.m_117386_(), layerModel, texture, poseStack, bufferSource, packedLight, entity,
                limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTicks, 1.0F, 1.0F, 1.0F
        );
    }
}
