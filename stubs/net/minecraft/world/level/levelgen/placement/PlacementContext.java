// Stand-in for Minecraft's PlacementContext: the world generation context a placement modifier resolves heights against.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

import java.util.Optional;

public class PlacementContext extends WorldGenerationContext {
    /**
     * topFeature is dropped; Minecraft keeps it for BiomeFilter's check.
     */
    public PlacementContext(WorldGenLevel level, ChunkGenerator generator, Optional<PlacedFeature> topFeature) {
        super(generator, level);
    }
}
