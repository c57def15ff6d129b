package com.synoto.makit_better.cilent.models.entity;

import com.synoto.makit_better.entities.Wraith;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only model for the Wraith: a floating head and body inside a spinning shell.
 */
@OnlyIn(Dist.CLIENT)
public class WraithModel extends HierarchicalModel<Wraith> {
   private final ModelPart root;
   private final ModelPart head;
   private final ModelPart body;
   private final ModelPart shell;

   /**
    * The given part must hold a child named root, with head, body and shell under it; a missing
    * name fails here, at construction.
    */
   public WraithModel(ModelPart root) {
      // Translucent, so the ghostly parts of the texture show through.
      super(RenderType::m_110473_);
      // Parts are looked up by the names given in createBodyLayer.
      this.root = root.m_171324_("root");
      this.head = this.root.m_171324_("head");
      this.body = this.root.m_171324_("body");
      this.shell = this.root.m_171324_("shell");
   }

   /**
    * Returning the inner root lets pose resets and drawing reach every animated part.
    */
   @Override
   public ModelPart m_142109_() {
      return this.root;
   }

   public static LayerDefinition createBodyLayer() {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();

      // The root sits on the usual 24 ground line; the wraith floats, so the body hangs above it.
      PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

      // Head and body share a pivot 16 above the root, at y 8 of the model. The head cube reaches
      // up to y 0 and the body down to y 18, six units clear of the ground line.
      root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -16.0F, 0.0F));

      // The shell's pivot at y 14 puts its 4-high ring at 12 to 16, around the body's 8 to 18,
      // with 2 units of room on x and 3 on z.
      root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-3.0F, 0.0F, -2.0F, 6.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -16.0F, 0.0F));

      // The shell rings the body; setupAnim turns it about Y.
      root.m_171599_("shell", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-5.0F, -2.0F, -5.0F, 10.0F, 4.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -10.0F, 0.0F));
      return LayerDefinition.m_171565_(meshdefinition, 64, 32);
   }

   /**
    * Runs before each frame is drawn. ageInTicks is the whole tick count plus the frame's partial
    * tick, so partialTicks below falls between 0 and 1.
    */
   @Override
   public void m_6973_(Wraith entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // Resets every part to its initial pose first, so the angles below do not add up each frame.
      this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
      // degrees to radians
      float degToRad = 0.017453292F;
      // The fraction of the current tick, as the entity's shell animation counts whole ticks.
      float partialTicks = ageInTicks - entity.f_19797_;

      // For example, a head pitch of 30 degrees becomes about 0.524 radians.
      this.head.f_104203_ = headPitch * degToRad;
      this.head.f_104204_ = netHeadYaw * degToRad;

      // The shell turns π every 80 ticks.
      this.shell.f_104204_ = entity.getShellAnimationProgress(partialTicks);

      // While charging, the body leans 30 degrees into the charge.
      this.body.f_104203_ = entity.isCharging() ? 30F * degToRad : 0F;
   }
}
