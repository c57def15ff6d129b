/*
 * Chases the entity's live target with the navigator, and only starts while getAnimation() is
 * NO_ANIMATION. m_8056_ starts navigation and calls m_21561_(true). Each m_8037_ turns the entity
 * toward the target and issues a new path request every fourth tick. m_8041_ undoes m_21561_,
 * stops navigation, and drops a target that is null or fails EntitySelector.f_20403_.
 */
package com.synoto.makit_better.entities.ai;

import com.synoto.makit_better.entities.animated.AnimatedEntity;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class AttackMoveGoal<T extends AnimatedEntity> extends Goal  {
    private final T entity;
    private final boolean followingTargetEvenIfNotSeen;
    private Path path;
    /**
     * Counts down on each m_8037_. At 0 or below it resets to 4 and issues a new path request, so
     * the first tick requests immediately and later requests come every fourth tick.
     */
    private int delayCounter;
    protected final double speedModifier;

    public AttackMoveGoal(T entity, boolean followingTargetEvenIfNotSeen, double speedModifier) {
        this.entity = entity;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (entity.m_5448_() == null || !entity.m_5448_().m_6084_()) return false;
        return entity.getAnimation() == IAnimatedEntity.NO_ANIMATION;
    }

    @Override
    public boolean m_8045_() {
        final LivingEntity target = entity.m_5448_();
        if (target == null) return false;
        if (!target.m_6084_()) return false;
        // When unseen targets are not followed, the goal lasts only while m_26571_ is false.
        // Otherwise a Player for which m_20147_ or m_7500_ is true ends it, and any other live
        // target keeps it going.
        if (!this.followingTargetEvenIfNotSeen) return !this.entity.m_21573_().m_26571_();
        return !(target instanceof Player) || !target.m_20147_() && !((Player)target).m_7500_();
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26536_(this.path, this.speedModifier);
        entity.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        final LivingEntity target = entity.m_5448_();
        if (target == null || !EntitySelector.f_20403_.test(target)) entity.m_6710_(null);
        entity.m_21561_(false);
        entity.m_21573_().m_26573_();
    }

    @Override
    public boolean m_6767_() {
        return super.m_6767_();
    }

    @Override
    public void m_8037_() {
        final LivingEntity target = entity.m_5448_();
        if (target != null) {
            entity.m_21563_().m_24960_(target, 30.0F, 30.0F);
            entity.m_20275_(target.m_20185_(), target.m_20188_(), target.m_20189_());
            this.delayCounter--;
            if (this.delayCounter <= 0) {
                this.delayCounter = 4;
                entity.m_21573_().m_5624_(target, this.speedModifier);
            }
        }
    }
}
