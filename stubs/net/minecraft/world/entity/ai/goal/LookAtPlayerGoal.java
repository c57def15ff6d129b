// Stand-in for Minecraft's LookAtPlayerGoal: the kind of entity looked at and the distance; not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import java.util.EnumSet;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    // canUse: looking around is AI the stand-in host does not run
    @Override
    public boolean m_8036_() {
        return false;
    }
}
