// Stand-in for Minecraft's SkeletonRenderer: skeleton model, held items and armour from three baked layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class SkeletonRenderer extends MobRenderer<AbstractSkeleton, SkeletonModel<AbstractSkeleton>> {
    private static final ResourceLocation SKELETON_LOCATION = new ResourceLocation("textures/entity/skeleton/skeleton.png");

    public SkeletonRenderer(EntityRendererProvider.Context context, ModelLayerLocation model, ModelLayerLocation innerArmor, ModelLayerLocation outerArmor) {
        super(context, new SkeletonModel<>(context.m_174023_(model)), 0.5F);
        // Only the held-item and armour layers are added; in Minecraft the humanoid mob parent
        // also adds head and elytra layers.
        this.f_115290_.add(new ItemInHandLayer<>(this, context.m_234598_()));
        this.f_115290_.add(new HumanoidArmorLayer<>(this, new SkeletonModel<>(context.m_174023_(innerArmor)), new SkeletonModel<>(context.m_174023_(outerArmor))));
    }

    @Override
    public ResourceLocation m_5478_(AbstractSkeleton entity) {
        return SKELETON_LOCATION;
    }
}
