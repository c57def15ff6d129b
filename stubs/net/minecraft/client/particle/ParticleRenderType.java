// Stand-in for Minecraft's ParticleRenderType: how a particle's sheet is blended when drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    // PARTICLE_SHEET_OPAQUE, PARTICLE_SHEET_TRANSLUCENT, PARTICLE_SHEET_LIT
    ParticleRenderType f_107430_ = new ParticleRenderType() {
    };
    ParticleRenderType f_107431_ = new ParticleRenderType() {
    };
    ParticleRenderType f_107432_ = new ParticleRenderType() {
    };
}
