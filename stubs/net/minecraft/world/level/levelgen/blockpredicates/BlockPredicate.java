// Stand-in for Minecraft's BlockPredicate: a test on the block at a position.
package net.minecraft.world.level.levelgen.blockpredicates;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

import java.util.function.BiPredicate;

public interface BlockPredicate extends BiPredicate<BlockGetter, BlockPos> {
    BlockPredicate ONLY_IN_AIR_PREDICATE = (level, pos) -> level.m_8055_(pos).m_60795_();
}
