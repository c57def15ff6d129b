// Stand-in for Citadel's AdvancedEntityModel: an entity model built from AdvancedModelBoxes with a default pose.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public abstract class AdvancedEntityModel<T extends Entity> extends EntityModel<T> {
    public int texWidth = 64;
    public int texHeight = 32;

    public abstract Iterable<BasicModelPart> parts();

    public abstract Iterable<AdvancedModelBox> getAllParts();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (BasicModelPart part : parts()) part.render(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }

    public void setRotateAngle(AdvancedModelBox box, float x, float y, float z) {
        box.rotateAngleX = x;
        box.rotateAngleY = y;
        box.rotateAngleZ = z;
    }

    public void updateDefaultPose() {
        getAllParts().forEach(AdvancedModelBox::updateDefaultPose);
    }

    public void resetToDefaultPose() {
        getAllParts().forEach(AdvancedModelBox::resetToDefaultPose);
    }

    public void walk(AdvancedModelBox box, float speed, float degree, boolean invert, float offset, float weight, float walk, float walkAmount) {
        box.walk(speed, degree, invert, offset, weight, walk, walkAmount);
    }
}
