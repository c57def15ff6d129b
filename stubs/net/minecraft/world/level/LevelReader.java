// Stand-in for Minecraft's LevelReader (with Forge's isAreaLoaded): block reads plus the level-wide queries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockAndTintGetter {
    // isClientSide
    boolean m_5776_();

    // Forge: isAreaLoaded; every position of a stand-in level is loaded
    default boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }
}
