/*
 * Draws a shield from two parts: createLayer describes the plate and handle cubes on a 64x64
 * texture, the constructor fetches those parts by name from the baked root, and m_7695_ renders
 * both with the caller's pose, light, overlay and colour.
 */
package com.synoto.makit_better.cilent.models.entity.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only model for the soul shield: a plate and a handle, shaped as the vanilla shield.
 */
@OnlyIn(Dist.CLIENT)
public class SoulShieldModel extends Model {
   /**
    * Nothing in this class reads this path.
    */
   public static final ResourceLocation TEXTURE = new ResourceLocation("makit_better", "textures/entity/items/soul_shield.png");
   private final ModelPart plate;
   private final ModelPart handle;

   public SoulShieldModel(ModelPart root) {
      super(RenderType::m_110446_);
      // These names must match the ones createLayer gives; a missing child makes the lookup fail
      // when the model is built.
      this.plate = root.m_171324_("plate");
      this.handle = root.m_171324_("handle");
   }

   public static LayerDefinition createLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();
      // The same plate and handle as the vanilla shield, both hanging from the mesh root with an
      // identity pose.
      partdefinition.m_171599_("plate", CubeListBuilder.m_171558_().m_171514_(0, 0)
              .m_171488_(-6.0F, -11.0F, -2.0F, 12.0F, 22.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
      // The handle's UV starts at u=26 because the plate's 12x22x1 box unwraps to 2×(1+12)=26
      // pixels wide, so the two regions sit side by side.
      partdefinition.m_171599_("handle", CubeListBuilder.m_171558_().m_171514_(26, 0)
              .m_171488_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
      // The handle unwraps to 2×(6+2)=16 pixels wide, ending at u=42, and the plate to 1+22=23
      // pixels tall, so both fit inside 64x64.
      return LayerDefinition.m_171565_(meshdefinition, 64, 64);
   }

   @Override
   public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      // Neither part moves the pose stack, so the shield is placed entirely by the transforms the
      // caller has already applied.
      this.plate.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
      this.handle.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
