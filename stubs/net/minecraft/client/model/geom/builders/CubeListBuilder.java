// Stand-in for Minecraft's CubeListBuilder: the boxes of one part, which are not kept since nothing is drawn.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    // create
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    // texOffs
    public CubeListBuilder m_171514_(int u, int v) {
        // Ignored here; vanilla sets the texture origin of later boxes.
        return this;
    }

    // mirror
    public CubeListBuilder m_171480_() {
        return m_171555_(true);
    }

    // mirror(boolean)
    public CubeListBuilder m_171555_(boolean mirror) {
        return this;
    }

    // addBox
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return m_171488_(x, y, z, width, height, depth, CubeDeformation.f_171458_);
    }

    // addBox with deformation
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        return this;
    }
}
