// Stand-in for Minecraft's BlockGetter: read access to block states and block entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import javax.annotation.Nullable;

public interface BlockGetter extends LevelHeightAccessor {
    // getBlockEntity
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    // getBlockState
    BlockState m_8055_(BlockPos pos);

    // getFluidState
    FluidState m_6425_(BlockPos pos);
}
