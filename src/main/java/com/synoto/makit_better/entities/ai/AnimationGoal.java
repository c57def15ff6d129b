package com.synoto.makit_better.entities.ai;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A base {@link Goal} that uses a {@link Animation}
 */
public class AnimationGoal<T extends IAnimatedEntity> extends Goal {
    /**
     * The goal runs while the entity is playing this animation.
     */
    protected final T entity;
    private final Animation animation;

    /**
     * Create an animation goal.
     *
     * @param entity    the animated entity.
     * @param animation the used {@link Animation}.
     */
    protected AnimationGoal(final T entity, final Animation animation) {
        this.entity = entity;
        this.animation = animation;
        // Claims movement, jumping and looking so other goals cannot move the entity while the
        // animation plays.
        m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.test(entity.getAnimation());
    }

    @Override
    public boolean m_8045_() {
        // Always true, so subclasses must override this or stop the goal some other way; otherwise
        // it never ends on its own.
        return true;
    }

    /**
     * Tests if the input animation is the same of the used one.
     *
     * @param animation Input animation.
     * @return True if this animation goal uses the same animation of the input one.
     */
    protected boolean test(Animation animation) {
        // Compares by reference, so it matches only the same Animation instance.
        return animation == this.animation;
    }
}
