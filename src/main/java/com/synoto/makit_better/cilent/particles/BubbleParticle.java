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
 * A small bubble that drifts with its spawn speed and rises, like the vanilla underwater bubble.
 * Spawned by the Heart of Titanium, the water trident, the thrown titandent, the coral mush and the
 * prismarine altar.
 */
@OnlyIn(Dist.CLIENT)
public class BubbleParticle extends TextureSheetParticle {

    protected BubbleParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        // The spawn speed is taken as given, without the vanilla random spread.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // Scales the base size by a random factor from 0.2 up to 0.8.
        this.f_107663_ *= this.f_107223_.m_188501_() * 0.6F + 0.2F;
        // 8 to 40 ticks, most of them short.
        this.f_107225_ = (int) (8.0 / (this.f_107223_.m_188500_() * 0.8 + 0.2));
        // Negative gravity makes the bubble rise; the friction soon damps the spawn speed.
        this.f_107226_ = -0.05F;
        // With friction at 0.85, about a fifth of the spawn speed is left after 10 ticks (0.85^10
        // ≈ 0.20).
        this.f_172258_ = 0.85F;
        // Takes its sprite from the set the provider holds.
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

        /**
         * Each call makes a new bubble. The plain particle type carries no data, so only the
         * position and speed are passed through.
         */
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new BubbleParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
