// Stand-in for Minecraft's RenderLayer: an extra pass over a renderer's model; drawing does nothing here.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.renderer = renderer;
    }

    // coloredCutoutModelCopyLayerRender: poses the copy like the parent model, then draws it
    protected static <T extends LivingEntity> void m_117359_(EntityModel<T> parentModel, EntityModel<T> model, ResourceLocation texture, PoseStack poseStack,
                                                            MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount,
                                                            float ageInTicks, float netHeadYaw, float headPitch, float partialTick, float red, float green, float blue) {
        if (!entity.m_20145_()) {
            parentModel.m_102624_(model);
            model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The overlay is fixed to no overlay, unlike Minecraft, which takes it from the
            // entity's hurt and death state, so there a hurt entity's copy flashes red but here it
            // does not.
            model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(texture)), light, OverlayTexture.f_118083_, red, green, blue, 1.0F);
        }
    }

    // getParentModel
    public M m_117386_() {
        return renderer.m_7200_();
    }

    // render
    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount,
                                 float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
