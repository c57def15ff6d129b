// Stand-in for Minecraft's Potion: a named list of effect instances.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;

import javax.annotation.Nullable;

public class Potion {
    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(@Nullable String name, MobEffectInstance... effects) {
    }
}
