// Stand-in for Minecraft's FloatGoal: used while the mob is in water or lava.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

import java.util.EnumSet;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Any water counts here; the game also checks depth.
        return this.mob.m_20069_() || this.mob.m_20077_();
    }
}
