// Stand-in for Citadel's AdvancedModelBox: a named model box with a default pose and walk animation.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;

public class AdvancedModelBox extends BasicModelPart {
    public float defaultRotationX;
    public float defaultRotationY;
    public float defaultRotationZ;
    public float defaultPositionX;
    public float defaultPositionY;
    public float defaultPositionZ;

    /**
     * Ignores both arguments in this stub; Citadel's constructor keeps the name and takes its
     * texture size from the model.
     */
    public AdvancedModelBox(AdvancedEntityModel<?> model, String name) {
    }

    public void setPos(float x, float y, float z) {
        setRotationPoint(x, y, z);
    }

    public AdvancedModelBox setTextureOffset(int u, int v) {
        return this;
    }

    public AdvancedModelBox addBox(float x, float y, float z, float width, float height, float depth) {
        return addBox(x, y, z, width, height, depth, 0.0F, mirror);
    }

    public AdvancedModelBox addBox(float x, float y, float z, float width, float height, float depth, boolean mirror) {
        return addBox(x, y, z, width, height, depth, 0.0F, mirror);
    }

    public AdvancedModelBox addBox(float x, float y, float z, float width, float height, float depth, float inflate) {
        return addBox(x, y, z, width, height, depth, inflate, mirror);
    }

    /**
     * Adds no cube and ignores every size argument in this stub, unlike Citadel, which adds a box
     * to the part.
     */
    public AdvancedModelBox addBox(float x, float y, float z, float width, float height, float depth, float inflate, boolean mirror) {
        return this;
    }

    public void updateDefaultPose() {
        defaultRotationX = rotateAngleX;
        defaultRotationY = rotateAngleY;
        defaultRotationZ = rotateAngleZ;
        defaultPositionX = rotationPointX;
        defaultPositionY = rotationPointY;
        defaultPositionZ = rotationPointZ;
    }

    public void resetToDefaultPose() {
        rotateAngleX = defaultRotationX;
        rotateAngleY = defaultRotationY;
        rotateAngleZ = defaultRotationZ;
        rotationPointX = defaultPositionX;
        rotationPointY = defaultPositionY;
        rotationPointZ = defaultPositionZ;
    }

    // swings the box about X with a cosine of the limb swing
    public void walk(float speed, float degree, boolean invert, float offset, float weight, float walk, float walkAmount) {
        float rotation = (float) Math.cos(walk * speed + offset) * degree * walkAmount + weight * walkAmount;
        rotateAngleX += invert ? -rotation : rotation;
    }
}
