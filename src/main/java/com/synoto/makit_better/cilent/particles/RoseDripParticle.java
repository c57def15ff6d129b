/*
 * Builds a single-frame red drop that leaves with the speed it was spawned with, is pulled down
 * and slowed a little each tick, and vanishes after a short random life. The Provider hands its
 * one shared sprite set to every drop it builds.
 */
package com.synoto.makit_better.cilent.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A red drop that falls from the strange rose and trails behind a rose arrow.
 */
@OnlyIn(Dist.CLIENT)
public class RoseDripParticle extends TextureSheetParticle {

    protected RoseDripParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        // The spawn speed is taken as given, without the vanilla random spread.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        this.f_107663_ *= 0.75F;
        // nextInt(20) gives 0 to 19, so the life runs from 20 to 39 ticks.
        this.f_107225_ = 20 + this.f_107223_.m_188503_(20);
        // The base tick takes 0.04 times this, 0.02 per tick, off the y speed, then the 0.96
        // friction scales all three speeds. From rest a drop moves at -0.0192 after one tick and
        // tends towards about -0.48.
        this.f_107226_ = 0.5F;
        this.f_172258_ = 0.96F;
        // A random frame is picked once; with no tick override it is kept for the whole life.
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new RoseDripParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
