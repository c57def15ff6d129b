// Stand-in for Minecraft's ModelPart: named children and a pose; rendering draws nothing.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

/**
 * Unlike vanilla, this stub keeps no cube list and no visible flag; a part holds only its children
 * and its pose.
 */
public final class ModelPart {
    // x, y, z
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    // xRot, yRot, zRot
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    // loadPose
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
    }

    // setInitialPose
    public void m_233560_(PartPose pose) {
        initialPose = pose;
    }

    // resetPose
    public void m_233569_() {
        m_171322_(initialPose);
    }

    // getChild
    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    // render: nothing is drawn
    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
    }

    // render: nothing is drawn
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
    }

    // translateAndRotate
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104205_ != 0.0F) poseStack.m_252781_(Axis.f_252403_.m_252961_(f_104205_));
        if (f_104204_ != 0.0F) poseStack.m_252781_(Axis.f_252436_.m_252961_(f_104204_));
        if (f_104203_ != 0.0F) poseStack.m_252781_(Axis.f_252529_.m_252961_(f_104203_));
    }

    // getAllParts: this part and all its descendants
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }
}
