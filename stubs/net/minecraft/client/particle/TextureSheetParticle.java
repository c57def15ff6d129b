// Stand-in for Minecraft's TextureSheetParticle: a square particle showing one sprite of a sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    // quadSize
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    // pickSprite
    public void m_108335_(SpriteSet sprites) {
    }

    // setSpriteFromAge
    public void m_108339_(SpriteSet sprites) {
    }
}
