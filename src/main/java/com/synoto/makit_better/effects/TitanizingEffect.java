/*
 * Beneficial effect tinted 0xC1CCE3 that defines no tick behaviour of its own.
 */
package com.synoto.makit_better.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TitanizingEffect extends MobEffect {
    public TitanizingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xC1CCE3);
    }
}
