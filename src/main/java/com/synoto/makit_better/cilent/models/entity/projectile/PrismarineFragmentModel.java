/*
 * Draws the prismarine fragment: createLayer builds one 2x2x6 box on a 16x16 texture, and the
 * constructor keeps the baked root, which m_7695_ renders with the caller's pose, light, overlay
 * and colour.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only model for the prismarine fragment projectile; the single part is drawn through the
 * root.
 */
@OnlyIn(Dist.CLIENT)
public class PrismarineFragmentModel extends Model {
   private final ModelPart root;

   public PrismarineFragmentModel(ModelPart root) {
      super(RenderType::m_110446_);
      // The whole root is kept, not the "fragment" child; rendering the root draws its child with
      // it.
      this.root = root;
   }

   public static LayerDefinition createLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();
      // The shard points along Z, the direction the renderer turns to face the flight path.
      partdefinition.m_171599_("fragment", CubeListBuilder.m_171558_()
              .m_171514_(0, 0).m_171481_(-1.0F, -1.0F, -3.0F, 2.0F, 2.0F, 6.0F), PartPose.f_171404_);
      // A 2x2x6 box unwraps to 2×(6+2)=16 pixels wide by 6+2=8 tall, so it fills the width of the
      // 16x16 texture and half its height.
      return LayerDefinition.m_171565_(meshdefinition, 16, 16);
   }

   @Override
   public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
