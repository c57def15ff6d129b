// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

import javax.annotation.Nullable;
import java.util.Comparator;
import java.util.EnumSet;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    @Nullable
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    // canUse: finds the nearest alive target of the class in the box of the follow range
    @Override
    public boolean m_8036_() {
        // This searches on every call; Minecraft's goal searches on a random one in ten ticks.
        double range = this.mob.m_21133_(Attributes.f_22277_);
        this.target = this.mob.m_9236_().m_45976_(this.targetType, this.mob.m_20191_().m_82377_(range, 4.0, range)).stream()
                .filter(e -> e != this.mob && e.m_6084_() && (!this.mustSee || this.mob.m_21574_().m_148306_(e)))
                .min(Comparator.comparingDouble(e -> e.m_20280_(this.mob))).orElse(null);
        return this.target != null;
    }

    // start
    @Override
    public void m_8056_() {
        this.mob.m_6710_(this.target);
    }
}
