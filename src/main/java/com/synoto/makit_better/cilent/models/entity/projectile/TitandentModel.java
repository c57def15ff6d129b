/*
 * Defines a three-pronged spear projectile as one tree under "main". It has a 24-unit shaft, a
 * crossbar and three upright spikes. Small decorative blocks are posed through a shared 45-degree
 * turn about Z. Rendering draws the whole tree from the constructor's part, with no animation.
 */
package com.synoto.makit_better.cilent.models.entity.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TitandentModel extends Model {
   public static final ResourceLocation TEXTURE = new ResourceLocation("makit_better", "textures/entity/projectiles/titandent.png");
   private final ModelPart root;

   public TitandentModel(ModelPart root) {
      super(RenderType::m_110446_);
      this.root = root;
   }

   public static LayerDefinition createLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();
      // 0.7854 radians is 45 degrees about Z; every part given this pose is laid out on diagonals
      // that this turn brings back onto the spear.
      PartPose pose45 = PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F);

      // Shaft runs from y 2 to y 26; base fills y 0 to 2, and the spikes rise above it to y -3 or
      // -4.
      PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_()
              .m_171514_(0, 7).m_171481_(-0.5F, 2.0F, -0.5F, 1.0F, 24.0F, 1.0F), PartPose.f_171404_);
      main.m_171599_("base", CubeListBuilder.m_171558_()
              .m_171514_(4, 0).m_171481_(-1.5F, 0.0F, -0.5F, 3.0F, 2.0F, 1.0F), PartPose.f_171404_);
      main.m_171599_("left_spike", CubeListBuilder.m_171558_()
              .m_171514_(4, 4).m_171481_(-2.5F, -3.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.f_171404_);
      main.m_171599_("middle_spike", CubeListBuilder.m_171558_()
              .m_171514_(0, 1).m_171481_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.f_171404_);
      main.m_171599_("right_spike", CubeListBuilder.m_171558_()
              .m_171514_(4, 4).m_171480_().m_171481_(1.5F, -3.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.f_171404_);

      // Core centre (0.75, 0.75) turns to about (0, 1.06), the middle of the base.
      main.m_171599_("core", CubeListBuilder.m_171558_()
              .m_171514_(4, 29).m_171481_(0.25F, 0.25F, -1.0F, 1.0F, 1.0F, 2.0F), pose45);
      // Left head centre (-3.39, -0.85) turns to about (-1.8, -3.0), the tip of the left spike;
      // the right head mirrors this to (1.8, -3.0).
      main.m_171599_("left_head", CubeListBuilder.m_171558_()
              .m_171514_(4, 7).m_171481_(-3.89F, -1.35F, -0.5F, 1.0F, 1.0F, 1.0F), pose45);
      main.m_171599_("right_head", CubeListBuilder.m_171558_()
              .m_171514_(4, 7).m_171481_(-1.35F, -3.89F, -0.5F, 1.0F, 1.0F, 1.0F), pose45);

      // Offsets like (19, 19) lie on the diagonal, so the turn places them on the shaft's axis at
      // roughly y 27, just past its lower end.
      main.m_171599_("handle", CubeListBuilder.m_171558_()
              .m_171514_(0, 7).m_171481_(19.0F, 19.0F, -0.5F, 1.0F, 1.0F, 1.0F)
              .m_171514_(0, 7).m_171481_(18.0F, 18.0F, -0.5F, 1.0F, 1.0F, 1.0F)
              .m_171514_(4, 29).m_171481_(18.5F, 18.5F, -1.0F, 1.0F, 1.0F, 2.0F), pose45);
      // Texture is 32 by 32 to match the image; parts share offsets (0, 7), (4, 4) and (4, 29).
      return LayerDefinition.m_171565_(meshdefinition, 32, 32);
   }

   @Override
   public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
