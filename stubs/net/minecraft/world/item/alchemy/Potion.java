// Stand-in for Minecraft's Potion: a named list of effect instances.
package net.minecraft.world.item.alchemy;

import com.google.common.collect.ImmutableList;
import net.minecraft.world.effect.MobEffectInstance;

import javax.annotation.Nullable;
import java.util.List;

public class Potion {
    @Nullable
    private final String name;
    private final ImmutableList<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(@Nullable String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = ImmutableList.copyOf(effects);
    }

    // getEffects
    public List<MobEffectInstance> m_43488_() {
        return effects;
    }
}
