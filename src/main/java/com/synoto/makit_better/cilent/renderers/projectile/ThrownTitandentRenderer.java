/*
 * Draws the thrown titandent on the client as a custom model in two passes, one with the base
 * texture and one with a layer texture, both carrying an enchantment glint when the entity reports
 * foil. The rotation is pushed before the two passes and popped after them, and only then does the
 * base renderer run.
 */
package com.synoto.makit_better.cilent.renderers.projectile;

import com.synoto.makit_better.cilent.models.entity.projectile.TitandentModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.entities.projectile.ThrownTitandent;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ThrownTitandentRenderer extends EntityRenderer<ThrownTitandent> {
    public static final ResourceLocation TITANDENT_LOCATION = new ResourceLocation("makit_better", "textures/entity/projectiles/titandent.png");
    public static final ResourceLocation GLOW_LOCATION = new ResourceLocation("makit_better", "textures/entity/projectiles/titandent_layer.png");
    private final TitandentModel model;

    public ThrownTitandentRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new TitandentModel(context.m_174023_(MKBModelLayers.THROWN_TITANDENT));
    }

    @Override
    public void m_7392_(ThrownTitandent entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Plain interpolation of yaw and pitch, offset by -90 and +90 degrees to line the model up
        // with the heading; e.g. yRotO 10, yRot 20 and partialTicks 0.5 give 15 - 90 = -75 degrees
        // about Y.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) + 90.0F));
        // When isFoil is true, the foil wrapper adds the glint on top of the model's own render
        // type.
        VertexConsumer vertexconsumer = ItemRenderer.m_115222_(buffer, this.model.m_103119_(this.m_5478_(entity)), false, entity.isFoil());
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // The same geometry, pose and light are drawn again with the layer texture in a separate
        // render type, so both images overlap on one model.
        VertexConsumer glowConsumer = ItemRenderer.m_115222_(buffer, RenderType.m_110488_(GLOW_LOCATION), false, entity.isFoil());
        this.model.m_7695_(poseStack, glowConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // Popped before the base call, so inherited drawing such as the name tag is not rotated.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrownTitandent entity) {
        return TITANDENT_LOCATION;
    }
}
