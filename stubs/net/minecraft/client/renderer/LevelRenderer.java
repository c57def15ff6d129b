// Stand-in for Minecraft's LevelRenderer: only the packed light lookup.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
    // getLightColor: no light engine is rebuilt, so every position is unlit (packed 0)
    public static int m_109541_(BlockAndTintGetter level, BlockPos pos) {
        return 0;
    }
}
