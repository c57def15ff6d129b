// Stand-in for Minecraft's Heightmap: only the heightmap kinds; heights come from the chunk generator stand-in.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;

        // CODEC, by constant name
        public static final Codec<Types> f_64274_ = json -> Types.valueOf(json.getAsString());
    }
}
