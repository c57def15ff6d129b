// Stand-in for Citadel's BasicModelPart: a model box with a pivot, rotation, cubes and children; drawing does nothing.
package com.github.alexthe666.citadel.client.model.basic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class BasicModelPart {
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public boolean mirror;

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    /**
     * The child is dropped here, whereas Citadel's part keeps it and renders it with the parent.
     */
    public void addChild(BasicModelPart child) {
    }

    // render: nothing is drawn
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
