// Stand-in for Minecraft's HurtByTargetGoal: targets the last mob that hurt this one, unless of an ignored class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

import java.util.EnumSet;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    // canUse
    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.mob.m_21188_();
        // There is no hurt-time check here; Minecraft's goal starts only after a fresh hit.
        if (attacker == null || !attacker.m_6084_()) return false;
        for (Class<?> ignored : toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) return false;
        }
        return true;
    }

    // start
    @Override
    public void m_8056_() {
        this.mob.m_6710_(this.mob.m_21188_());
    }
}
