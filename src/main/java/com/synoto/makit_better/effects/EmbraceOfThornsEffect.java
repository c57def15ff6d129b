/*
 * Harmful effect tinted 0xF5D1B3 that defines no tick behaviour of its own.
 */
package com.synoto.makit_better.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EmbraceOfThornsEffect extends MobEffect {
    public EmbraceOfThornsEffect() {
        super(MobEffectCategory.HARMFUL, 0xF5D1B3);
    }
}
