// Stand-in for Minecraft's ChunkGenerator: no terrain is generated; column heights are looked up in a map the caller fills.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

import java.util.HashMap;
import java.util.Map;

public class ChunkGenerator {
    // highest occupied y of each column (x, z), for every heightmap kind
    private final Map<Long, Integer> heights = new HashMap<>();

    private static long column(int x, int z) {
        return (long) x << 32 | z & 0xFFFFFFFFL;
    }

    public void setHeight(int x, int z, int y) {
        heights.put(column(x, z), y);
    }

    // getFirstOccupiedHeight: a column never set is empty down to the bottom of the world
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        // The heightmap type and random state are ignored; Minecraft computes the height from the
        // generator's terrain.
        return heights.getOrDefault(column(x, z), level.m_141937_() - 1);
    }
}
