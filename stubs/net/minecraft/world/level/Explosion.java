// Stand-in for Minecraft's Explosion: where, how strong and by whom; it breaks nothing here.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;

public class Explosion {
    @Nullable
    private final Entity source;
    private final Vec3 position;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.source = source;
        this.position = new Vec3(x, y, z);
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    // Forge: getPosition
    public Vec3 getPosition() {
        return position;
    }

    // getDirectSourceEntity
    @Nullable
    public Entity m_253049_() {
        return source;
    }

    /** The power the explosion was made with. */
    public float radius() {
        return radius;
    }

    /** Whether it sets fires. */
    public boolean fire() {
        return fire;
    }

    /** What it would do to blocks. */
    public BlockInteraction blockInteraction() {
        return blockInteraction;
    }

    public enum BlockInteraction {
        KEEP, DESTROY, DESTROY_WITH_DECAY
    }
}
