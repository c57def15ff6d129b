// Stand-in for Minecraft's WorldGenerationContext: the vertical range worldgen heights resolve against.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class WorldGenerationContext {
    private final int minY;
    private final int height;

    public WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor level) {
        // The generator is ignored here; Minecraft also clamps to the generator's own range.
        this.minY = level.m_141937_();
        this.height = level.m_141928_();
    }

    // getMinGenY
    public int m_142201_() {
        return minY;
    }

    // getGenDepth
    public int m_142208_() {
        return height;
    }
}
