// Stand-in for Minecraft's EntityDimensions: width, height and whether they scale.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    // width, height, fixed
    public final float f_20377_;
    public final float f_20378_;

    /**
     * The fixed flag is dropped, unlike Minecraft, which keeps it.
     */
    public EntityDimensions(float width, float height, boolean fixed) {
        this.f_20377_ = width;
        this.f_20378_ = height;
    }

    // scalable
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    // makeBoundingBox
    public AABB m_20393_(double x, double y, double z) {
        float w = f_20377_ / 2.0F;
        return new AABB(x - w, y, z - w, x + w, y + f_20378_, z + w);
    }
}
