package com.synoto.makit_better.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

/**
 * Holds only keys; each source is built per call from the level passed in.
 */
public class MKBDamageTypes {
    /**
     * Damage types are data-driven: each key is defined by data/makit_better/damage_type/<name>.json.
     */
    public static final ResourceKey<DamageType> ASTRO_RAGE = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("makit_better", "astro_rage"));
    public static final ResourceKey<DamageType> CURSE_OF_RESENTMENT = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("makit_better", "curse_of_resentment"));

    /**
     * A source with no attacker, typed by the level's registered damage type for the key.
     */
    public static DamageSource getDamageSource(Level level, ResourceKey<DamageType> type) {
        // Looked up in this level's registry, so a key whose json is absent from the loaded data
        // cannot resolve.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type));
    }
}
