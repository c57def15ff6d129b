// Stand-in for Minecraft's MobEffectInstance: effect, duration, amplifier and flags; ticks its effect and counts down.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/**
 * Holds an effect's duration, amplifier and display flags, merges newer instances into itself and
 * ticks the effect down.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    // getEffect, getDuration, getAmplifier, isAmbient, isVisible, showIcon
    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    // isInfiniteDuration
    public boolean m_267633_() {
        return duration == -1;
    }

    // update: a higher amplifier replaces this one; the same amplifier extends a shorter duration
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        // A weaker but longer effect is dropped here; Minecraft keeps it hidden and restores it
        // when this one ends.
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && this.isShorterDurationThan(other)) {
            this.duration = other.duration;
            changed = true;
        }
        if (!other.ambient && this.ambient || changed) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.visible != this.visible) {
            this.visible = other.visible;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !this.m_267633_() && (this.duration < other.duration || other.m_267633_());
    }

    // tick: applies the effect when it asks to, then counts down; false once it has run out
    public boolean m_19552_(LivingEntity entity, Runnable onExpire) {
        // onExpire is never run here; Minecraft runs it when a hidden effect takes over.
        if (this.m_267633_() || this.duration > 0) {
            int tick = this.m_267633_() ? entity.f_19797_ : this.duration;
            if (this.effect.m_6584_(tick, this.amplifier)) {
                this.effect.m_6742_(entity, this.amplifier);
            }
            if (!this.m_267633_()) --this.duration;
        }
        return this.m_267633_() || this.duration > 0;
    }
}
