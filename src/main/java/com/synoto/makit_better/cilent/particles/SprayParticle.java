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
 * Water spray thrown out by the water trident when it vanishes; it flies with its spawn speed, falls
 * and plays its frames over its life.
 */
@OnlyIn(Dist.CLIENT)
public class SprayParticle extends TextureSheetParticle {
    /**
     * Kept so tick can step through the frames as the particle ages.
     */
    private final SpriteSet sprites;

    protected SprayParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        // The spawn speed is taken as given, without the vanilla random spread.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // Lifetime of 10 to 15 ticks.
        this.f_107225_ = 10 + this.f_107223_.m_188503_(6);
        this.f_107226_ = 0.3F;
        // With 90% kept per tick, a horizontal speed of 0.5 is down to about 0.17 after 10 ticks.
        this.f_172258_ = 0.9F;
        // The first frame is set here so the particle has a sprite before its first tick.
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        // super.tick runs first: it moves the particle, ages it and may remove it, so the frame
        // chosen below matches the new age.
        super.m_5989_();
        this.m_108339_(this.sprites);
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
            return new SprayParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
