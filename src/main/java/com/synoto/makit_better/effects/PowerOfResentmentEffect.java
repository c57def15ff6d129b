/*
 * Beneficial effect tinted 0x55D7D9 whose only override, m_6584_, answers true for every duration
 * and amplifier.
 */
package com.synoto.makit_better.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PowerOfResentmentEffect extends MobEffect {
    public PowerOfResentmentEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x55D7D9);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
