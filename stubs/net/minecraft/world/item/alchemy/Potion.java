// Stand-in for Minecraft's Potion: a registry entry; its effects are not read back here.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;

import javax.annotation.Nullable;

public class Potion {
    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    /**
     * The name is dropped too, unlike Minecraft's Potion.
     */
    public Potion(@Nullable String name, MobEffectInstance... effects) {
    }
}
