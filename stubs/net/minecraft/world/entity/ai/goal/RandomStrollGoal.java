// Stand-in for Minecraft's RandomStrollGoal: the mob and its speed; wandering is not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

import java.util.EnumSet;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    // canUse: picking a wander target needs pathfinding, which is not rebuilt
    @Override
    public boolean m_8036_() {
        return false;
    }
}
