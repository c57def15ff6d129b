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
 * A sparkle of star dust from the astro shattering beam and the dropped star items. It floats with
 * its spawn speed, slowing quickly, and fades out as it plays its frames.
 */
@OnlyIn(Dist.CLIENT)
public class StarDustParticle extends TextureSheetParticle {
    /**
     * Kept so tick can step through the frames as the particle ages.
     */
    private final SpriteSet sprites;

    protected StarDustParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        // The spawn speed is taken as given, without the vanilla random spread.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // Lifetime of 10 to 25 ticks.
        this.f_107225_ = 10 + this.f_107223_.m_188503_(16);
        // No gravity, so it drifts only along its spawn direction.
        this.f_107226_ = 0.0F;
        // Strong damping, so the ring burst of up to 2 blocks per tick stops within a few blocks.
        this.f_172258_ = 0.8F;
        // The first frame is set here so the particle has a sprite before its first tick.
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        // Ages and moves first, so the frame and the fade below both use the new age.
        super.m_5989_();
        this.m_108339_(this.sprites);
        // Fades linearly to nothing over the particle's life.
        this.m_107271_(1.0F - (float) this.f_107224_ / this.f_107225_);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new StarDustParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
