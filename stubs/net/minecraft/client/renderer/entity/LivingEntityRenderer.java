// Stand-in for Minecraft's LivingEntityRenderer: a model, its layers and the pose rules of living entities.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    // layers
    protected final List<RenderLayer<T, M>> f_115290_ = new ArrayList<>();

    /**
     * shadowRadius is dropped, where Minecraft keeps it as the shadow size.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public M m_7200_() {
        return model;
    }

    // isShaking
    protected boolean m_5936_(T entity) {
        return entity.m_146890_();
    }

    // isEntityUpsideDown
    public static boolean m_194453_(LivingEntity entity) {
        if (entity instanceof Player || entity.m_8077_()) {
            String name = entity.m_7755_().getString();
            return "Dinnerbone".equals(name) || "Grumm".equals(name);
        }
        return false;
    }

    // setupRotations
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // Only the yaw turn is applied; Minecraft also adds the shake wobble, death tilt, sleeping
        // turn and upside-down flip.
        if (!entity.m_217003_(Pose.SLEEPING)) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
        }
    }
}
