/*
 * Harmful curse built by stacking: applyEffect merges each new dose into any existing instance by
 * adding amplifier and duration, then clamps the duration to 400–2000 ticks. The per-tick m_6742_
 * acts only from amplifier 5 up. At that point it cuts the duration to 120 ticks, and when fewer
 * than 20 remain it deals damage scaled by amplifier, removes itself, plays its sound and sends
 * entity event byte -37.
 */
package com.synoto.makit_better.effects;

import com.synoto.makit_better.init.MKBDamageTypes;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class CurseOfResentmentEffect extends MobEffect {
    public CurseOfResentmentEffect() {
        super(MobEffectCategory.HARMFUL, 0x55D7D9);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Below amplifier 5 the curse only counts stacks and has no effect.
        if (pAmplifier >= 5) {
            int duration = pLivingEntity.m_21124_(this).m_19557_();
            // A longer instance is replaced by a 120-tick one with the same amplifier, so a full
            // curse goes off about 100 ticks later.
            if (duration > 120) {
                pLivingEntity.m_21195_(this);
                pLivingEntity.m_7292_(new MobEffectInstance(this, 120, pAmplifier));
            }
            else if (duration < 20) {
                // Integer math: amplifier 5 gives 5 * 7 / 8 + 1 = 5 damage, amplifier 8 gives 8 *
                // 10 / 8 + 1 = 11.
                pLivingEntity.m_6469_(MKBDamageTypes.getDamageSource(pLivingEntity.m_9236_(), MKBDamageTypes.CURSE_OF_RESENTMENT), pAmplifier * (2 + pAmplifier) / 8 + 1);
                pLivingEntity.m_21195_(this);
                // Volume is 2.5 divided by a value in [1, 2), so it lands in (1.25, 2.5].
                pLivingEntity.m_9236_().m_6263_(null, pLivingEntity.m_20185_(), pLivingEntity.m_20186_(), pLivingEntity.m_20189_(), MKBSounds.CURSE_OF_RESENTMENT.get(), SoundSource.NEUTRAL, 2.5F / (float) (1.0 + Math.random()), 0.0F);
                pLivingEntity.m_9236_().m_7605_(pLivingEntity, (byte) -37);
            }
        }
    }

    /**
     * durationPlus counts 20-tick units; a first dose gets amplifier amplifierPlus - 1, but a
     * merge adds the full amplifierPlus to the old amplifier.
     */
    public static void applyEffect(LivingEntity livingEntity, int amplifierPlus, int durationPlus) {
        MobEffectInstance oldInstance = livingEntity.m_21124_(MKBEffects.CURSE_OF_RESENTMENT.get());
        int duration = 20 * durationPlus;
        int amplifier = Math.max(amplifierPlus - 1, 0);
        if (oldInstance != null) {
            amplifier = oldInstance.m_19564_() + amplifierPlus;
            duration += oldInstance.m_19557_();
            // The old instance is removed before the merged one is added, so the summed duration
            // is not left to compete with it.
            livingEntity.m_6234_(MKBEffects.CURSE_OF_RESENTMENT.get());
        }
        // Example: applyEffect(e, 2, 15) on a clean target gives 300 ticks raised to 400 with
        // amplifier 1; repeated with 400 left, it gives 700 ticks with amplifier 3.
        duration = Math.min(Math.max(duration, 400), 2000);
        MobEffectInstance newInstance = new MobEffectInstance(MKBEffects.CURSE_OF_RESENTMENT.get(), duration, amplifier);
        livingEntity.m_7292_(newInstance);
    }
}
