package com.synoto.makit_better.cilent.renderers.entity;

import com.synoto.makit_better.cilent.models.entity.WraithModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.entities.Wraith;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WraithRenderer extends MobRenderer<Wraith, WraithModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("makit_better", "textures/entity/wraith.png");
    private static final ResourceLocation TEXTURE_DEATH = new ResourceLocation("makit_better", "textures/entity/wraith_death.png");

    public WraithRenderer(EntityRendererProvider.Context context) {
        super(context, new WraithModel(context.m_174023_(MKBModelLayers.WRAITH)), 0.4F);
    }

    @Override
    public void m_7523_(Wraith entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        if (this.m_5936_(entity)) {
            // While m_5936_ holds, yaw wobbles by up to 0.4π, about 1.26 degrees, and the cosine
            // advances 3.25 radians per tick of f_19797_.
            rotationYaw += (float) (Math.cos(entity.f_19797_ * 3.25D) * Math.PI * 0.4F);
        }

        if (!entity.m_217003_(Pose.SLEEPING)) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
        }

        // This is the fraction of the current tick. For example, ageInTicks 40.25 at f_19797_ 40
        // gives 0.25.
        float partialTick = ageInTicks - entity.f_19797_;

        // Shrink the body while the death animation plays
        if (entity.f_20919_ > 0) {
            // The scale drops by 1/18 per tick of f_20919_ and is smoothed by partialTick. At
            // f_20919_ 9 and partialTick 0.5, scale is 1 - 0.5 - 0.028 = 0.472 before Mth.m_14116_.
            // From f_20919_ 18 on it stays at 0.
            float scale = 1.0F - entity.f_20919_ / 18.0F;
            scale -= partialTick / 18.0F;
            scale = Mth.m_14116_(Math.max(0.0F, scale));
            poseStack.m_85841_(scale, scale, scale);
        }

        if (entity.m_21209_()) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F - entity.m_146909_()));
            // Spins -75 degrees per tick, interpolated with partialTicks rather than with the
            // partialTick computed above.
            poseStack.m_252781_(Axis.f_252436_.m_252977_((entity.f_19797_ + partialTicks) * -75.0F));
        } else if (this.m_194453_(entity)) {
            poseStack.m_252880_(0.0F, entity.m_20206_() + 0.1F, 0.0F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        }
    }

    @Override
    public ResourceLocation m_5478_(Wraith entity) {
        // Shows TEXTURE while m_6084_ is true and TEXTURE_DEATH otherwise.
        return entity.m_6084_() ? TEXTURE : TEXTURE_DEATH;
    }
}
