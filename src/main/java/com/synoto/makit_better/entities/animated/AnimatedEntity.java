package com.synoto.makit_better.entities.animated;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's Citadel-animated monsters. It keeps the playing animation and its tick; the
 * subclass advances them with AnimationHandler in its own tick.
 */
public abstract class AnimatedEntity extends Monster implements IAnimatedEntity {
    /**
     * Ticks into the current animation; reset to 0 whenever an animation starts.
     */
    private int animationTick;
    // Starts idle, so NO_ANIMATION checks pass from the first tick on.
    private Animation animation = NO_ANIMATION;

    public AnimatedEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    public int getAnimationTick() {
        return this.animationTick;
    }

    @Override
    public void setAnimationTick(int tick) {
        this.animationTick = tick;
    }

    @Override
    public Animation getAnimation() {
        return this.animation;
    }

    /**
     * Every new animation plays from tick 0.
     */
    @Override
    public void setAnimation(Animation animation) {
        this.animation = animation;
        this.setAnimationTick(0);
    }

    /**
     * Yaw from first to second in degrees, in the same frame as yaw + 180: straight ahead of a
     * mob facing south (yaw 0) reads 180. The result runs from -90 to 270, so callers add 360 to
     * negative values.
     */
    public static double getAngleBetweenEntities(Entity first, Entity second) {
        // Second one block east (+x) of first: atan2(0, 1) = 0, giving 90; one block north (-z)
        // gives -90 + 90 = 0; one block west gives 180 + 90 = 270.
        return Math.atan2(second.m_20189_() - first.m_20189_(), second.m_20185_() - first.m_20185_()) * (180.0 / Math.PI) + 90.0;
    }

    /**
     * Living entities in this entity's box grown by dx, dy, dz, within radius (plus half their
     * width) and no higher than dy above this entity's feet; this entity itself is left out.
     */
    public List<LivingEntity> getNearByLivingEntities(double dx, double dy, double dz, double radius) {
        // Distance is measured between positions, so a target 0.6 wide counts up to radius + 0.3;
        // dy caps only the top, and the grown box bounds the bottom.
        return this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(dx, dy, dz)).stream()
                .filter(entity -> entity != this && this.m_20270_(entity) <= radius + entity.m_20205_() / 2.0F && entity.m_20186_() <= this.m_20186_() + dy)
                .collect(Collectors.toList());
    }

    /**
     * Scales the base max health and attack damage by the config multipliers, then refills the
     * health to the new maximum.
     */
    public static void setConfigAttributes(LivingEntity entity, double healthMultiplier, double damageMultiplier) {
        // The current base is multiplied, so a second call compounds: 20 with 1.5 gives 30, then
        // 45.
        AttributeInstance maxHealth = entity.m_21051_(Attributes.f_22276_);
        // An entity without the attribute is skipped rather than failing.
        if (maxHealth != null) {
            maxHealth.m_22100_(maxHealth.m_22115_() * healthMultiplier);
            // Raising the maximum leaves current health where it was, so it is refilled to the new
            // maximum here.
            entity.m_21153_(entity.m_21233_());
        }
        AttributeInstance attackDamage = entity.m_21051_(Attributes.f_22281_);
        if (attackDamage != null) {
            attackDamage.m_22100_(attackDamage.m_22115_() * damageMultiplier);
        }
    }
}
