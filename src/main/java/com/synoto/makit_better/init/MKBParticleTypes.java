/*
 * Registers nine parameterless particle types under makit_better. The constructor flag is their
 * only setting: it is false for the first seven and true for the last two. Spawning any of them
 * passes only a position and velocity, with no extra particle data.
 */
package com.synoto.makit_better.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MKBParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "makit_better");

    /**
     * The boolean given to SimpleParticleType is its override-limiter flag, and false leaves these
     * particles subject to the normal client particle limits.
     */
    public static final RegistryObject<SimpleParticleType> BUBBLE = PARTICLE_TYPES.register("bubble", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SMALL_WATER = PARTICLE_TYPES.register("small_water", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SPRAY = PARTICLE_TYPES.register("spray", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SOUL_DROPLET = PARTICLE_TYPES.register("soul_droplet", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ROSE_DRIP = PARTICLE_TYPES.register("rose_drip", () -> new SimpleParticleType(false));

    /**
     * These two are registered the same way as the group above, so they differ from it only by
     * name.
     */
    public static final RegistryObject<SimpleParticleType> STAR_DUST = PARTICLE_TYPES.register("star_dust", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BLOOD_DUST = PARTICLE_TYPES.register("blood_dust", () -> new SimpleParticleType(false));

    //Force-display simple particles
    public static final RegistryObject<SimpleParticleType> RED_SWEEP_ATTACK = PARTICLE_TYPES.register("red_sweep_attack", () -> new SimpleParticleType(true));
    /**
     * This uses the same true flag as the entry before it, so it bypasses the normal particle
     * limits as well.
     */
    public static final RegistryObject<SimpleParticleType> SOUL_BOOM = PARTICLE_TYPES.register("soul_boom", () -> new SimpleParticleType(true));
}
