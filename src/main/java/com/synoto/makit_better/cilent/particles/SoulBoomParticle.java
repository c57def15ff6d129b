/*
 * Builds a still, grey-shaded burst that steps once through its sprite frames over 6 to 9 ticks
 * and then removes itself. Its own tick replaces the base one, so neither speed nor gravity ever
 * moves it.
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
 * The burst of a soul boom, like the vanilla explosion: it stays in place and plays its frames once.
 * The x speed shrinks it, as for the vanilla explosion.
 */
@OnlyIn(Dist.CLIENT)
public class SoulBoomParticle extends TextureSheetParticle {
    /**
     * Kept so tick can step through the frames as the particle ages.
     */
    private final SpriteSet sprites;

    protected SoulBoomParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        // 6 plus 0 to 3, so 6 to 9 ticks.
        this.f_107225_ = 6 + this.f_107223_.m_188503_(4);
        // Each burst gets one random grey from 0.4 to 1.0, the same on all three channels.
        float shade = this.f_107223_.m_188501_() * 0.6F + 0.4F;
        this.m_107253_(shade, shade, shade);
        // Size falls as the x speed rises: 0 gives 2.0, 1 gives 1.0, and 2 shrinks it to nothing.
        this.f_107663_ = 2.0F * (1.0F - (float) xSpeed * 0.5F);
        // The frame is chosen for age 0 so the burst has a sprite before its first tick.
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        // Setting the previous position to the current one keeps the render from interpolating any
        // motion.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The check reads the age before it is raised. With a life of 6, ticks 1 to 6 set frames
        // for ages 1 to 6, and tick 7 removes the burst.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.sprites);
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SoulBoomParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
