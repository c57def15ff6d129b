package com.synoto.makit_better.cilent.renderers.layers;

import com.synoto.makit_better.cilent.models.entity.HeartOfTitaniumModel;
import com.synoto.makit_better.entities.HeartOfTitanium;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The player's riptide swirl, drawn around the Heart of Titanium while it dashes with its trident.
 * HeartOfTitanium sets living flag 4 for its riptide attacks, which m_21209_ reads.
 */
@OnlyIn(Dist.CLIENT)
public class RiptideLayer extends RenderLayer<HeartOfTitanium, HeartOfTitaniumModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/trident_riptide.png");
    /**
     * The vanilla spin attack layer (minecraft:spin_attack#main), the same one the player's swirl is
     * baked from.
     */
    private static final ModelLayerLocation SPIN_ATTACK = new ModelLayerLocation(new ResourceLocation("spin_attack"), "main");
    /**
     * The ring part, baked once when the renderer is built and reused for every entity.
     */
    private final ModelPart box;

    public RiptideLayer(RenderLayerParent<HeartOfTitanium, HeartOfTitaniumModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        // That layer must have a child named box, or the lookup fails while the renderer is being
        // built.
        this.box = modelSet.m_171103_(SPIN_ATTACK).m_171324_("box");
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, HeartOfTitanium entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Nothing is drawn unless the flag is set, so the swirl shows only during riptide attacks.
        if (entity.m_21209_()) {
            VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
            // Three rings, each larger, higher and spinning a little faster than the one before.
            for (int i = 0; i < 3; ++i) {
                // Each ring pushes and pops its own pose, so rotation, scale and offset never
                // carry into the next ring.
                poseStack.m_85836_();
                // The rings turn 45, 50 and 55 degrees per tick; at ageInTicks 10 they stand at
                // -450, -500 and -550 degrees.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(ageInTicks * -(45 + i * 5)));
                float scale = 0.75F * i;
                poseStack.m_85841_(scale, scale, scale);
                // The offset is applied after the scale, so it is scaled too: ring 2's offset of
                // 1.0 becomes 1.5.
                poseStack.m_252880_(0.0F, -0.2F + 0.6F * i, 0.0F);
                this.box.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);
                poseStack.m_85849_();
            }
        }
    }
}
