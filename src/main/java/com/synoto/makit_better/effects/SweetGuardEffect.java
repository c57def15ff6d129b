/*
 * Beneficial effect that, on every tick, removes each active effect on the entity whose effect
 * type fails the m_19486_ check.
 */
package com.synoto.makit_better.effects;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class SweetGuardEffect extends MobEffect {
    public SweetGuardEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFAC3E1);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Iterates over a copy, because removing effects while walking the live collection would
        // risk a ConcurrentModificationException.
        for (MobEffectInstance effectInstance : List.copyOf(pLivingEntity.m_21220_())) {
            if (!effectInstance.m_19544_().m_19486_()) pLivingEntity.m_21195_(effectInstance.m_19544_());
        }
    }
}
