package com.synoto.makit_better.compat.farmersdelight;

import com.synoto.makit_better.init.MKBEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class GhostDispellingEffect extends MobEffect {
    protected GhostDispellingEffect() {
        super(MobEffectCategory.BENEFICIAL, 5625817);
    }

    public boolean m_6584_(int duration, int amplifier) {
        // Returning true runs the tick effect on every tick, so the curse is removed as soon as it
        // is applied.
        return true;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        // Removing an effect while looping over the active-effects collection can alter that
        // collection mid-iteration.
        for (MobEffectInstance effectInstance : entity.m_21220_()) {
            if (effectInstance.m_19544_().equals(MKBEffects.CURSE_OF_RESENTMENT.get())) {
                entity.m_21195_(effectInstance.m_19544_());
            }
        }
    }
}
