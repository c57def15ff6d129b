// Stand-in for Minecraft's BushBlock (a Forge IPlantable): a plant that needs suitable ground below.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable {
    public BushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // mayPlaceOn: dirt-like ground or farmland
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Accepts only grass block, dirt and farmland here; Minecraft's BushBlock accepts any
        // block in the dirt tag, such as podzol or coarse dirt, as well as farmland.
        return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        if (state.m_60734_() == this) {
            return level.m_8055_(below).canSustainPlant(level, below, Direction.UP, this);
        }
        return m_6266_(level.m_8055_(below), level, below);
    }
}
