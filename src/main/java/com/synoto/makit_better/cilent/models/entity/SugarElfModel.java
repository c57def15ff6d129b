/*
 * Builds and animates a small winged humanoid model whose parts form one tree: root, then head and
 * body, with both arms and both wings hung from the body. The constructor looks up the parts by
 * the names that createBodyLayer gives them, so these strings must stay in step. On each frame the
 * pose method resets every part, then drives head, wings, body, arms and a vertical bob from age,
 * limb swing and the entity's item-holding progress. The hand transform replays root and body
 * poses, so it depends on that method having run first.
 */
package com.synoto.makit_better.cilent.models.entity;

import com.synoto.makit_better.entities.SugarElf;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SugarElfModel extends HierarchicalModel<SugarElf> implements ArmedModel {
   /**
    * Named children of the baked root, kept so the pose method can write rotations straight onto
    * them.
    */
   private final ModelPart root;
   private final ModelPart head;
   private final ModelPart body;
   private final ModelPart rightArm;
   private final ModelPart leftArm;
   private final ModelPart rightWing;
   private final ModelPart leftWing;

   /**
    * Receives the baked tree and walks it by name: head and body under root, then the four limbs
    * under body.
    */
   public SugarElfModel(ModelPart root) {
      super(RenderType::m_110473_);
      this.root = root.m_171324_("root");
      this.head = this.root.m_171324_("head");
      this.body = this.root.m_171324_("body");
      this.rightArm = this.body.m_171324_("right_arm");
      this.leftArm = this.body.m_171324_("left_arm");
      this.rightWing = this.body.m_171324_("right_wing");
      this.leftWing = this.body.m_171324_("left_wing");
   }

   @Override
   public ModelPart m_142109_() {
      return this.root;
   }

   /**
    * Builds the part tree on a 32 by 32 texture; root sits at y 23.5, with head and body pivots
    * about 4 units above it.
    */
   public static LayerDefinition createBodyLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();

      PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.5F, 0.0F));

      root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -5.0F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.99F, 0.0F));

      // Two overlapping body cubes: a plain 3x4x2 one and a 3x5x2 one shrunk by 0.2 on each face.
      PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
              .m_171514_(0, 16).m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 5.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

      body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171488_(-0.75F, -0.5F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171419_(-1.75F, 0.5F, 0.0F));

      body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.25F, -0.5F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(-0.01F)), PartPose.m_171419_(1.75F, 0.5F, 0.0F));

      // Each wing is a zero-width plane, 5 tall and 8 deep, and both wings share texture offset
      // (16, 14).
      body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171488_(0.0F, 1.0F, 0.0F, 0.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 0.0F, 0.6F));

      body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171488_(0.0F, 1.0F, 0.0F, 0.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, 0.0F, 0.6F));
      return LayerDefinition.m_171565_(meshdefinition, 32, 32);
   }


   /**
    * Resetting every part first matters because the root's y is changed with += below; without the
    * reset the bob would pile up frame after frame.
    */
   @Override
   public void m_6973_(SugarElf entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
      // degrees to radians
      float degToRad = 0.017453292F;
      // Wing flap phase advances 20 degrees per tick plus the walk cycle; its oscillation, scaled
      // to 27 degrees, is added to the wing yaw.
      float wingSwingX = ageInTicks * 20.0F * degToRad + limbSwing;
      float wingSwingZ = Mth.m_14089_(wingSwingX) * 27.0F * degToRad + limbSwingAmount;

      // Fraction of the current tick, taken as the gap between the smooth age and the entity's
      // whole tick count.
      float partialTicks = ageInTicks - entity.f_19797_;
      // Bob phase turns 9 degrees per tick, so one full bob takes 40 ticks.
      float flySwingY = 9F * ageInTicks * degToRad;
      // Flight blend runs 0 to 1 and reaches 1 once limbSwingAmount is 0.3 or more; e.g. 0.15 gives
      // 0.5.
      float flyAmount = Math.min(limbSwingAmount / 0.3F, 1.0F);
      float actAmount = entity.getHoldingItemAnimationProgress(partialTicks);

      this.head.f_104203_ = headPitch * degToRad;
      this.head.f_104204_ = netHeadYaw * degToRad;

      // At rest the wings pitch 25 degrees, and this falls to 0 as flight blends in; at flyAmount
      // 0.5 it is 12.5 degrees.
      this.rightWing.f_104203_ = 25F * degToRad * (1F - flyAmount);
      this.rightWing.f_104204_ = -45F * degToRad + wingSwingZ;
      this.leftWing.f_104203_ = 25F * degToRad * (1F - flyAmount);
      this.leftWing.f_104204_ = 45F * degToRad - wingSwingZ;

      // Body leans forward up to 45 degrees at full flight.
      this.body.f_104203_ = flyAmount * 45F * degToRad;

      // Arms swing from -60 degrees when idle to -65 when flying, but only in proportion to the
      // holding progress; at actAmount 0 they hang at 0.
      float armRotX = actAmount * Mth.m_14179_(flyAmount, -60F * degToRad, -65F * degToRad);
      // Idle bob moves the root up and down by at most 0.25 units and stops once flyAmount reaches
      // 1.
      this.root.f_104201_ += (float)Math.cos(flySwingY) * 0.25F * (1F - flyAmount);
      this.rightArm.f_104203_ = armRotX;
      this.leftArm.f_104203_ = armRotX;

      // Arm sway appears only when the elf neither flies nor holds an item; for example flyAmount
      // 0.5 and actAmount 0 give half sway.
      float swayAmount = (1F - flyAmount) * (1F - actAmount);
      // Base spread of 25 degrees, plus or minus up to 13.5 degrees on the bob phase shifted by
      // 270 degrees.
      float armRotZ = 25F * degToRad - Mth.m_14089_(flySwingY + 270F * degToRad) * 13.5F * degToRad * swayAmount;
      this.leftArm.f_104205_ = -armRotZ;
      this.rightArm.f_104205_ = +armRotZ;
      this.rightArm.f_104204_ = 16F * degToRad * actAmount;
      this.leftArm.f_104204_ = -16F * degToRad * actAmount;
   }

   /**
    * The arm argument is not read; it moves to the body and then tilts by the right arm's pitch,
    * which equals the left arm's because both get armRotX. Offsets of 0.0625 are one sixteenth, so
    * the item sits one unit down, three forward and one to the side, scaled to 0.7.
    */
   @Override
   public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
      this.root.m_104299_(poseStack);
      this.body.m_104299_(poseStack);
      poseStack.m_252880_(0F, 0.0625F, 3F * 0.0625F);
      poseStack.m_252781_(Axis.f_252529_.m_252961_(this.rightArm.f_104203_));
      poseStack.m_85841_(0.7F, 0.7F, 0.7F);
      poseStack.m_252880_(0.0625F, 0F, 0F);
   }
}
