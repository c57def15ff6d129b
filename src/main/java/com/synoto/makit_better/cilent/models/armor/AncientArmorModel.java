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
public class AncientArmorModel extends HumanoidArmorModel<LivingEntity> {
    public AncientArmorModel(ModelPart root) {super(root);}

    /**
     * Builds the ancient armor on the humanoid armor mesh, which already covers the head, body and
     * arms with the caller's deformation; the crest on the head is one extra cube.
     */
    public static LayerDefinition createArmorLayer(CubeDeformation deformation) {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(deformation, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The crest box takes no deformation, so it keeps its 2x3x6 size while the head cube
        // grows. With a growth of d, the head's top sits at -8 - d, so the lower d units of the
        // crest's -11 to -8 span are hidden inside the head.
        partdefinition.m_171597_("head").m_171599_("crest", CubeListBuilder
                .m_171558_()
                .m_171514_(32, 0)
                .m_171481_(-1.0F, -11.0F, -3.0F, 2.0F, 3.0F, 6.0F)
                , PartPose.f_171404_);
        // The 64x32 size must match the armor texture this layer is drawn with.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }
}
