// Stand-in for Citadel's BasicModelPart: a model box with a pivot, rotation, cubes and children; drawing does nothing.
package com.github.alexthe666.citadel.client.model.basic;

import java.util.ArrayList;
import java.util.List;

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
    protected int textureOffsetX;
    protected int textureOffsetY;
    /** Each cube as its corner and size: x, y, z, width, height, depth, inflation. */
    public final List<float[]> cubeList = new ArrayList<>();
    public final List<BasicModelPart> childModels = new ArrayList<>();

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public void addChild(BasicModelPart child) {
        childModels.add(child);
    }

    // render: nothing is drawn
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
