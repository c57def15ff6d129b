package com.synoto.makit_better.cilent.models.armor;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BloodBootsModel extends HumanoidArmorModel<LivingEntity> {
    public BloodBootsModel(ModelPart root) {super(root);}

    /**
     * Builds the boots on the humanoid armor mesh, whose leg cubes take the caller's deformation; each
     * foot gets one extra cuff cube, mirrored on the left.
     */
    public static LayerDefinition createArmorLayer(CubeDeformation deformation) {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(deformation, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Each cuff is inflated by the caller's deformation plus 0.25, so it stands a quarter unit
        // outside the leg's armor. With a growth of d, the leg's side is at 2 + d and the cuff's
        // side is at 2.25 + d.
        partdefinition.m_171597_("right_leg").m_171599_("right_cuff", CubeListBuilder
                .m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-2.0F, 8.0F, -2.0F, 4.0F, 1.0F, 4.0F, deformation.m_171469_(0.25F))
                , PartPose.f_171404_);
        // The mirror flag flips the cuff's texture for the left leg. It shares the right cuff's UV
        // origin, so one patch of the texture serves both feet.
        partdefinition.m_171597_("left_leg").m_171599_("left_cuff", CubeListBuilder
                .m_171558_()
                .m_171514_(0, 0)
                .m_171480_()
                .m_171488_(-2.0F, 8.0F, -2.0F, 4.0F, 1.0F, 4.0F, deformation.m_171469_(0.25F))
                , PartPose.f_171404_);
        // The 64x32 size must match the armor texture this layer is drawn with.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }
}
