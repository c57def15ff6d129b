/*
 * Beneficial effect whose per-tick hook only spawns blood-dust particles around the entity. The
 * static killResult, given a player, grows an active effect: a short remaining duration is
 * extended, and a long one is traded for a higher amplifier.
 */
package com.synoto.makit_better.effects;

import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SanguinaryThirstEffect extends MobEffect {
    public SanguinaryThirstEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x9C1C2F);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Particles spawn only where the level's f_46443_ flag is set, and then on about a quarter
        // of calls.
        if (pLivingEntity.m_9236_().f_46443_ && Math.random() < 0.25) {
            // x and z are scattered around the entity by a random offset centred on zero and
            // scaled by bounding-box measures; y is raised from the entity's position by a random
            // share of another.
            double x = pLivingEntity.m_20185_() + (pLivingEntity.m_217043_().m_188501_() - 0.5F) * pLivingEntity.m_20191_().m_82362_();
            double y = pLivingEntity.m_20186_() + pLivingEntity.m_217043_().m_188501_() * pLivingEntity.m_20191_().m_82376_();
            double z = pLivingEntity.m_20189_() + (pLivingEntity.m_217043_().m_188501_() - 0.5F) * pLivingEntity.m_20191_().m_82385_();
            // Horizontal speed is 0.004 times the offset, so particles drift outward from the
            // entity; vertical speed is a random upward value scaled by 0.016.
            double speedx = (x - pLivingEntity.m_20185_()) * 0.004;
            double speedy = pLivingEntity.m_217043_().m_188501_() * 0.016;
            double speedz = (z - pLivingEntity.m_20189_()) * 0.004;
            pLivingEntity.m_9236_().m_7106_(MKBParticleTypes.BLOOD_DUST.get(), x, y, z, speedx, speedy, speedz);
        }
    }

    /**
     * Does nothing when the player lacks the effect.
     */
    public static void killResult(Player player) {
        MobEffectInstance effectInstance = player.m_21124_(MKBEffects.SANGUINARY_THIRST.get());
        if (effectInstance != null) {
            int duration = effectInstance.m_19557_();
            int amplifier = effectInstance.m_19564_();
            // Example: 300 ticks left becomes 400 at the same amplifier; 700 left becomes 500 with
            // the amplifier raised by one, never past 4.
            if (duration < 600) {
                duration += 100;
            } else {
                amplifier = Math.min(amplifier + 1, 4);
                duration -= 200;
            }
            player.m_7292_(new MobEffectInstance(MKBEffects.SANGUINARY_THIRST.get(), duration, amplifier));
        }
    }
}
