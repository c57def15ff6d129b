/*
 * Builds and draws a shield mesh: a flat plate with two side ribs, top and bottom caps, a handle
 * behind it, and two angled child strips parented to the plate. createLayer defines the geometry
 * on a 64x64 texture, and the baked root of that layer is passed to the constructor. Rendering
 * draws the whole part tree in one call.
 */
package com.synoto.makit_better.cilent.models.entity;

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

public class CoralShieldModel extends Model {
	public static final ResourceLocation TEXTURE = new ResourceLocation("makit_better", "textures/entity/coral_shield.png");
	private final ModelPart root;

	/**
	 * The render type is chosen per texture by the passed function, and root is expected to be the
	 * baked tree from createLayer.
	 */
	public CoralShieldModel(ModelPart root) {
		super(RenderType::m_110446_);
		this.root = root;
	}

	public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Main slab is 10x18x1 centred on the origin (x -5..5, y -9..9), with two 1x12 ribs and
		// two 4x3 caps half a unit or more in front of it; the right rib reuses the left rib's
		// texture offset (0,19).
		PartDefinition plate = partdefinition.m_171599_("plate", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -9.0F, -2.0F, 10.0F, 18.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 19).m_171488_(-4.5F, -6.0F, -2.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 19).m_171480_().m_171488_(3.5F, -6.0F, -2.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(4, 19).m_171488_(-2.0F, -9.0F, -3.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 23).m_171488_(-2.0F, 6.0F, -3.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);

		// The handle spans z -1..5, behind the plate at z -2..-1, and is built without an explicit
		// deformation.
		partdefinition.m_171599_("handle", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171481_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 6.0F), PartPose.f_171404_);

		// The pose moves this child down 15, so its cubes at y -9 and -24 land at 6 and -9 in
		// plate space, matching the bottom and top cap rows; it is turned -0.3054 rad (about 17.5
		// degrees) around Y.
		plate.m_171599_("plate1", CubeListBuilder.m_171558_().m_171514_(22, 31).m_171488_(1.0F, -9.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 19).m_171488_(1.0F, -24.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.0F, 0.0F, 0.0F, -0.3054F, 0.0F));

		// Mirror of plate1 on the left half (x -4..-1), turned the opposite way by the same angle.
		plate.m_171599_("plate2", CubeListBuilder.m_171558_().m_171514_(22, 27).m_171488_(-4.0F, -9.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 23).m_171488_(-4.0F, -24.0F, -3.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 15.0F, 0.0F, 0.0F, 0.3054F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Draws every part with the same light, overlay and colour; the caller positions the model
	 * through the pose stack beforehand.
	 */
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
