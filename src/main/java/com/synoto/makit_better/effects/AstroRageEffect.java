/*
 * Harmful effect that does nothing while time remains and, once its remaining duration is 1 or
 * less, removes itself and bursts: a sound at the entity, entity event byte -36 and damage from
 * the ASTRO_RAGE source scaled by amplifier.
 */
package com.synoto.makit_better.effects;

import com.synoto.makit_better.init.MKBDamageTypes;
import com.synoto.makit_better.init.MKBEffects;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class AstroRageEffect extends MobEffect {
    public AstroRageEffect() {
        super(MobEffectCategory.HARMFUL, 0x2D9EF9);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // True for every duration, so m_6742_ can still see the instance when only one tick is
        // left.
        return true;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        // Reads the live instance because only it carries the remaining duration; null means the
        // effect is already gone.
        MobEffectInstance effect = pLivingEntity.m_21124_(MKBEffects.ASTRO_RAGE.get());
        if (effect == null) return;
        if (effect.m_19557_() <= 1) {
            // Removal comes first, so later calls hit the null check and the burst happens once;
            // amplifier 0 deals 3 damage and amplifier 2 deals (2 + 1) * 3 = 9.
            pLivingEntity.m_21195_(this);
            pLivingEntity.m_9236_().m_6263_(null, pLivingEntity.m_20185_(), pLivingEntity.m_20186_(), pLivingEntity.m_20189_(), SoundEvents.f_11931_, SoundSource.NEUTRAL, 1.0F, 0.0F);
            pLivingEntity.m_9236_().m_7605_(pLivingEntity, (byte) -36);
            pLivingEntity.m_6469_(MKBDamageTypes.getDamageSource(pLivingEntity.m_9236_(), MKBDamageTypes.ASTRO_RAGE),(pAmplifier + 1) * 3.0F);
        }
    }
}
