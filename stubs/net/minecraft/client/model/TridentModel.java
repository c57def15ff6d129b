// Stand-in for Minecraft's TridentModel: the trident drawn from its baked pole part.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class TridentModel extends Model {
    private final ModelPart root;

    public TridentModel(ModelPart root) {
        super(RenderType::m_110446_);
        this.root = root;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition pole = mesh.m_171576_().m_171599_("pole", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171481_(-0.5F, 2.0F, -0.5F, 1.0F, 25.0F, 1.0F), PartPose.f_171404_);
        pole.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171481_(-1.5F, 0.0F, -0.5F, 3.0F, 2.0F, 1.0F), PartPose.f_171404_);
        pole.m_171599_("left_spike", CubeListBuilder.m_171558_().m_171514_(4, 3).m_171481_(-2.5F, -3.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.f_171404_);
        pole.m_171599_("middle_spike", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.f_171404_);
        pole.m_171599_("right_spike", CubeListBuilder.m_171558_().m_171514_(4, 3).m_171480_().m_171481_(1.5F, -3.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // This forwards to the root as vanilla does, but the stub's ModelPart render draws
        // nothing, so no vertices reach the consumer.
        root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
