// Stand-in for Minecraft's TemptGoal: the items that tempt the mob; following is not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.EnumSet;

public class TemptGoal extends Goal {
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // canUse: finding a tempting player is AI the stand-in host does not run
    @Override
    public boolean m_8036_() {
        return false;
    }
}
