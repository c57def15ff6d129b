// Stand-in for Minecraft's Path: the block position it leads to.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;

    public Path(BlockPos target) {
        this.target = target;
    }

    // getTarget
    public BlockPos m_77406_() {
        return target;
    }
}
