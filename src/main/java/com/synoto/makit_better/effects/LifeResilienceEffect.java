/*
 * Beneficial effect that heals on a schedule set by its amplifier: it heals more below half health
 * and not at all at full health.
 */
package com.synoto.makit_better.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LifeResilienceEffect extends MobEffect {
    public LifeResilienceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8BCC45);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        float percent = pLivingEntity.m_21223_() / pLivingEntity.m_21233_();
        if (percent < 1.0F) pLivingEntity.m_5634_(percent < 0.5F ? 0.75F : 0.5F);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Halving per level gives intervals of 50, 25, 12, 6, 3 and 1 ticks; from amplifier 6 the
        // shift yields 0, so every tick qualifies and modulo by zero is avoided.
        int interval = 50 >> pAmplifier;
        if (interval > 0) {
            return pDuration % interval == 0;
        } else {
            return true;
        }
    }
}
