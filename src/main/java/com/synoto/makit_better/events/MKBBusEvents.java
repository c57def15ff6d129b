/*
 * Registers a sprite-set particle provider for each of nine custom particle types during client
 * startup. Each registered type from MKBParticleTypes is paired with the Provider constructor of
 * its particle class. Forge calls the static handler on the mod event bus.
 */
package com.synoto.makit_better.events;

import com.synoto.makit_better.cilent.particles.BloodDustParticle;
import com.synoto.makit_better.cilent.particles.BubbleParticle;
import com.synoto.makit_better.cilent.particles.RedSweepParticle;
import com.synoto.makit_better.cilent.particles.RoseDripParticle;
import com.synoto.makit_better.cilent.particles.SmallWaterParticle;
import com.synoto.makit_better.cilent.particles.SoulBoomParticle;
import com.synoto.makit_better.cilent.particles.SoulDropletParticle;
import com.synoto.makit_better.cilent.particles.SprayParticle;
import com.synoto.makit_better.cilent.particles.StarDustParticle;
import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client dist restriction keeps this class, which references client-only particle classes,
 * from being loaded on a dedicated server. The MOD bus is used because provider registration is a
 * mod-lifecycle event, not a game event.
 */
@Mod.EventBusSubscriber(modid = "makit_better", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class MKBBusEvents {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // get() resolves each registered type, so this has to run after registries are populated,
        // as this event does. A type left out of this list has no provider to create its particle
        // on the client.
        event.registerSpriteSet(MKBParticleTypes.BUBBLE.get(), BubbleParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.SMALL_WATER.get(), SmallWaterParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.SPRAY.get(), SprayParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.SOUL_DROPLET.get(), SoulDropletParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.ROSE_DRIP.get(), RoseDripParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.STAR_DUST.get(), StarDustParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.BLOOD_DUST.get(), BloodDustParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.RED_SWEEP_ATTACK.get(), RedSweepParticle.Provider::new);
        event.registerSpriteSet(MKBParticleTypes.SOUL_BOOM.get(), SoulBoomParticle.Provider::new);
    }

}
