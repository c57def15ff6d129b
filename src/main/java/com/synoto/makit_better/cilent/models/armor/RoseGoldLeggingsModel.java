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
public class RoseGoldLeggingsModel extends HumanoidArmorModel<LivingEntity> {
    public RoseGoldLeggingsModel(ModelPart root) {super(root);}

    /**
     * Builds the leggings on the humanoid armor mesh. It is registered with the inner armor
     * deformation, so the leg cubes sit closer to the body than an outer piece; the belt is one
     * extra cube on the body.
     */
    public static LayerDefinition createArmorLayer(CubeDeformation deformation) {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(deformation, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The belt is inflated 0.1 beyond the caller's deformation, so it sits just outside the
        // body cube's surface. It spans y 9 to 11, the lowest band of the body's 0 to 12, one unit
        // above where the legs begin at 12.
        partdefinition.m_171597_("body").m_171599_("belt", CubeListBuilder
                .m_171558_()
                .m_171514_(16, 0)
                .m_171488_(-4.0F, 9.0F, -2.0F, 8.0F, 2.0F, 4.0F, deformation.m_171469_(0.1F))
                , PartPose.f_171404_);
        // The 64x32 size must match the armor texture this layer is drawn with.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }
}
