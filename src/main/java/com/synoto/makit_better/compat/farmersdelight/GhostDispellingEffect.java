/*
 * A beneficial effect that, on every tick while active, strips the curse-of-resentment effect from
 * its bearer.
 */
package com.synoto.makit_better.compat.farmersdelight;

import com.synoto.makit_better.init.MKBEffects;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class GhostDispellingEffect extends MobEffect {
    protected GhostDispellingEffect() {
        super(MobEffectCategory.BENEFICIAL, 5625817);
    }

    /**
     * Returning true for any duration and amplifier makes the effect tick on every game tick.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        // The loop runs over a copy of the active effects, so removing one does not disturb it.
        for (MobEffectInstance effectInstance : List.copyOf(entity.m_21220_())) {
            // Matches by effect type, so the curse is removed whatever its level or duration.
            if (effectInstance.m_19544_().equals(MKBEffects.CURSE_OF_RESENTMENT.get())) {
                entity.m_21195_(effectInstance.m_19544_());
            }
        }
    }
}
