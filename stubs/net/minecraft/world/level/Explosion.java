// Stand-in for Minecraft's Explosion: its radius only; it breaks nothing here.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

import javax.annotation.Nullable;

public class Explosion {
    private final float radius;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        // Only the radius is kept here; Minecraft's Explosion stores every argument.
        this.radius = radius;
    }

    /** The power the explosion was made with. */
    public float radius() {
        return radius;
    }

    public enum BlockInteraction {
        KEEP, DESTROY
    }
}
