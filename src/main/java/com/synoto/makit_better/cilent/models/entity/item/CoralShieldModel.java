/*
 * Defines a shield mesh made of a flat plate and a separate handle block, with two yawed child
 * parts on the plate. Rendering draws the whole tree from the part given to the constructor, so
 * this class poses nothing itself. TEXTURE gives the image path for whatever renders the model.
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

@OnlyIn(Dist.CLIENT)
public class CoralShieldModel extends Model {
   public static final ResourceLocation TEXTURE = new ResourceLocation("makit_better", "textures/entity/items/coral_shield.png");
   private final ModelPart root;

   /**
    * Keeps the whole baked tree as given, so both plate and handle are drawn from this one part.
    */
   public CoralShieldModel(ModelPart modelPart) {
      super(RenderType::m_110446_);
      this.root = modelPart;
   }

   public static LayerDefinition createLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();
      // Plate cubes: a 10x18x1 face, two 1x12x1 ribs at x -4.5 and 3.5 sharing texture offset (0,
      // 19), and 4x3x1 caps at the top (y -9) and bottom (y 6).
      PartDefinition plate = partdefinition.m_171599_("plate", CubeListBuilder.m_171558_().m_171514_(0, 0)
              .m_171488_(-5.0F, -9.0F, -2.0F, 10.0F, 18.0F, 1.0F, new CubeDeformation(0.0F))
              .m_171514_(0, 19).m_171488_(-4.5F, -6.0F, -2.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
              .m_171514_(0, 19).m_171480_().m_171488_(3.5F, -6.0F, -2.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
              .m_171514_(4, 19).m_171488_(-2.0F, -9.0F, -3.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
              .m_171514_(4, 23).m_171488_(-2.0F, 6.0F, -3.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
      partdefinition.m_171599_("handle", CubeListBuilder.m_171558_()
              .m_171514_(26, 0).m_171481_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 6.0F), PartPose.f_171404_);

      // Pivot sits at y 15, so cubes at y -9 and -24 end up at 6 and -9, level with the caps; the
      // yaw of 0.3054 radians is about 17.5 degrees. Note: plate2 uses the opposite sign.
      plate.m_171599_("plate1", CubeListBuilder.m_171558_().m_171514_(22, 31)
              .m_171488_(1.0F, -9.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
              .m_171514_(22, 19).m_171488_(1.0F, -24.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
              PartPose.m_171423_(0.0F, 15.0F, 0.0F, 0.0F, -0.3054F, 0.0F));

      plate.m_171599_("plate2", CubeListBuilder.m_171558_().m_171514_(22, 27)
              .m_171488_(-4.0F, -9.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
              .m_171514_(22, 23).m_171488_(-4.0F, -24.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
              PartPose.m_171423_(0.0F, 15.0F, 0.0F, 0.0F, 0.3054F, 0.0F));
      // Texture size must match the 64 by 64 image, since the offsets above go up to (26, 0) and
      // (22, 31).
      return LayerDefinition.m_171565_(meshdefinition, 64, 64);
   }

   @Override
   public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
