/*
 * Defines the geometry of a helmet armor layer. createArmorLayer starts from a humanoid mesh, puts
 * three boxes on its "head" part (a full 8×8×8 cube, a small front box and a flat crest), and then
 * attaches two flat side fins and a tilted horn to that part. The constructor passes the given
 * root ModelPart to HumanoidArmorModel unchanged.
 */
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
public class AbyssPrismarineHelmetModel extends HumanoidArmorModel<LivingEntity> {
    public AbyssPrismarineHelmetModel(ModelPart root) {super(root);}

    public static LayerDefinition createArmorLayer(CubeDeformation deformation) {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(deformation, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Only the first cube uses the caller's deformation, so only it grows with the armor
        // inflation; the 0.1 and 0.0 boxes keep fixed sizes. The crest spans y -10 to -9, one unit
        // above the cube's top at -8.
        PartDefinition helmet = partdefinition.m_171599_("head", CubeListBuilder
                .m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F,deformation)
                .m_171514_(0, 0)
                .m_171488_(-1.0F, -7.75F, -5.75F, 2.0F, 2.0F, 1.0F,new CubeDeformation(0.1F))
                .m_171514_(0, 22)
                .m_171488_(-2.0F, -10.0F, -5.0F, 4.0F, 1.0F, 9.0F,new CubeDeformation(0.0F))
                , PartPose.f_171404_);
        // Each fin is a zero-width plane yawed by ±2.9671 rad, which is 170 degrees (170 × π / 180
        // ≈ 2.9671).
        helmet.m_171599_("right", CubeListBuilder
                        .m_171558_()
                        .m_171514_(41, 14)
                        .m_171481_(-5.5F, -8.75F, -8.0F, 0.0F, 6.0F, 11.0F)
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F,-2.9671F, 0.0F));
        helmet.m_171599_("left", CubeListBuilder
                .m_171558_()
                .m_171514_(41, 14)
                .m_171481_(5.5F, -8.75F, -8.0F, 0.0F, 6.0F, 11.0F)
                ,PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F,2.9671F, 0.0F));
        helmet.m_171599_("oldHorn", CubeListBuilder
                .m_171558_()
                .m_171514_(32, 22)
                .m_171481_(-1.0F, -16.75F, 0.5F, 2.0F, 8.0F, 2.0F)
                ,PartPose.m_171423_(0.0F, 0.0F,0.0F, 0.6545F, 0.0F, 0.0F));
        // The 64 by 32 sheet fits the largest texture block: the fin at offset 41,14 takes 2 × (11
        // + 0) = 22 columns and 11 + 6 = 17 rows, reaching 63 and 31.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }
}
