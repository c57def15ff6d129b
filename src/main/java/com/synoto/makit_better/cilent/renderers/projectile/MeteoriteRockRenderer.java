/*
 * Draws the meteorite rock projectile on the client with a model baked from the mod's registered
 * meteorite layer and one fixed texture. The model is built once per renderer instance and reused
 * every frame. The render override draws it in the pose it is given, then hands off to the base
 * renderer.
 */
package com.synoto.makit_better.cilent.renderers.projectile;

import com.synoto.makit_better.cilent.models.entity.projectile.MeteoriteRockModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.entities.projectile.MeteoriteRock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MeteoriteRockRenderer extends EntityRenderer<MeteoriteRock> {
    private static final ResourceLocation METEORITE_ROCK_TEXTURE = new ResourceLocation("makit_better", "textures/entity/projectiles/meteorite_rock.png");
    private final MeteoriteRockModel model;

    public MeteoriteRockRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new MeteoriteRockModel(context.m_174023_(MKBModelLayers.METEORITE_ROCK));
    }

    @Override
    public void m_7392_(MeteoriteRock entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The model picks the render type from this renderer's own texture lookup, so swapping the
        // texture only means changing that lookup.
        VertexConsumer vertexConsumer = buffer.m_6299_(this.model.m_103119_(this.m_5478_(entity)));
        // No rotation is pushed first, so the rock never turns toward its motion; it is drawn with
        // no overlay and full white, opaque colour.
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(MeteoriteRock entity) {
        return METEORITE_ROCK_TEXTURE;
    }

}
