// Stand-in for Minecraft's NodeEvaluator: a plain path type of a block (blocked, water, walkable or open); no pathfinding.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.BlockGetter;

/**
 * Minecraft's is abstract; this plain block typing belongs to the stub.
 */
public class NodeEvaluator {
    // getBlockPathType
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        if (level.m_8055_(pos).m_60815_()) {
            return BlockPathTypes.BLOCKED;
        }
        if (level.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
            return BlockPathTypes.WATER;
        }
        return level.m_8055_(pos.m_7495_()).m_60815_() ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }
}
