// Stand-in for Minecraft's ParticleType: a registrable particle kind.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    /**
     * The limiter flag is not kept here, unlike Minecraft's.
     */
    protected ParticleType(boolean overrideLimiter) {
    }
}
