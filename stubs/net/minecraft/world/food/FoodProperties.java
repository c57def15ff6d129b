// Stand-in for Minecraft's FoodProperties: nutrition, saturation, flags and effects with chances.
package net.minecraft.world.food;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import net.minecraft.world.effect.MobEffectInstance;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Carries no meat flag, unlike Minecraft's FoodProperties, whose builder can also mark food as
 * meat.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.canAlwaysEat = builder.canAlwaysEat;
        this.fastFood = builder.fastFood;
        this.effects = builder.effects;
    }

    // getNutrition
    public int m_38744_() {
        return nutrition;
    }

    // getSaturationModifier
    public float m_38745_() {
        return saturationModifier;
    }

    // canAlwaysEat
    public boolean m_38747_() {
        return canAlwaysEat;
    }

    // isFastFood
    public boolean m_38748_() {
        return fastFood;
    }

    // getEffects: a fresh instance of each effect with its chance
    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects.stream()
                .map(pair -> Pair.of(pair.getFirst() != null ? pair.getFirst().get() : null, pair.getSecond()))
                .collect(Collectors.toList());
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = Lists.newArrayList();

        // nutrition
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        // saturationMod
        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        // alwaysEat
        public Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        // fast
        public Builder m_38766_() {
            this.fastFood = true;
            return this;
        }

        // Forge: effect
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            this.effects.add(Pair.of(effect, probability));
            return this;
        }

        // build
        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}

