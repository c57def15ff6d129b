/*
 * Beneficial mob effect tinted 0x611212 whose only override, m_6584_, answers true for every
 * duration and amplifier.
 */
package com.synoto.makit_better.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AncientAbyssPowerEffect extends MobEffect {
    public AncientAbyssPowerEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x611212);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
