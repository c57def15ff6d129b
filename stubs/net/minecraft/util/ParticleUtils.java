// Stand-in for Minecraft's ParticleUtils: particles are only seen, so nothing is spawned.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.Level;

public class ParticleUtils {
    /**
     * Spawns no particles here, unlike Minecraft.
     */
    public static void m_216313_(Level level, BlockPos pos, ParticleOptions particle, IntProvider count) { // spawnParticlesOnBlockFaces
    }
}
