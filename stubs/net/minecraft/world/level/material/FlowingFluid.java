// Stand-in for Minecraft's FlowingFluid: source and flowing states, and a plain spread down then sideways.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
    // FALLING
    public static final BooleanProperty f_75947_ = BlockStateProperties.f_61434_;
    // LEVEL
    public static final IntegerProperty f_75948_ = BlockStateProperties.f_61420_;

    // getFlowing
    public abstract Fluid m_5615_();

    // getSource
    public abstract Fluid m_5613_();

    // getSlopeFindDistance
    protected abstract int m_6719_(LevelReader level);

    // getDropOff
    protected abstract int m_6713_(LevelReader level);

    // getFlowing with an amount
    public FluidState m_75953_(int amount, boolean falling) {
        return m_5615_().m_76145_().m_61124_(f_75948_, amount).m_61124_(f_75947_, falling);
    }

    // getSource
    public FluidState m_76068_(boolean falling) {
        return m_5613_().m_76145_().m_61124_(f_75947_, falling);
    }

    @Override
    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
        builder.m_61104_(f_75947_);
    }

    @Override
    protected void m_75995_(Level level, BlockPos pos, FluidState state) {
        // Only spreads; in Minecraft a tick first resets a flowing state's level from its
        // neighbours, so flows can dry up or become sources.
        m_76010_(level, pos, state);
    }

    // spread: straight down if it can, else to the four sides with the amount less the drop-off
    protected void m_76010_(Level level, BlockPos pos, FluidState state) {
        if (state.m_76178_()) return;
        BlockState here = level.m_8055_(pos);
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        FluidState falling = ((FlowingFluid) m_5615_()).m_75953_(8, true);
        if (m_75977_(level, pos, here, Direction.DOWN, below, belowState, level.m_6425_(below), falling.m_76152_())) {
            m_6364_(level, below, belowState, Direction.DOWN, falling);
            return;
        }
        int amount = state.m_61143_(f_75947_) ? 7 : state.m_76186_() - m_6713_(level);
        if (amount <= 0) return;
        FluidState side = ((FlowingFluid) m_5615_()).m_75953_(amount, false);
        // Every side that passes is filled; Minecraft keeps only the sides with the shortest path
        // to a drop, searched up to the slope-find distance.
        for (Direction d : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            BlockPos to = pos.m_121945_(d);
            BlockState toState = level.m_8055_(to);
            FluidState toFluid = level.m_6425_(to);
            if (toFluid.m_76152_().m_6212_(this) && (toFluid.m_76170_() || toFluid.m_76186_() >= amount)) continue;
            if (m_75977_(level, pos, here, d, to, toState, toFluid, side.m_76152_())) {
                m_6364_(level, to, toState, d, side);
            }
        }
    }

    // canSpreadTo: the target's fluid may be replaced and its block can hold fluid
    protected boolean m_75977_(BlockGetter level, BlockPos fromPos, BlockState fromState, Direction direction, BlockPos toPos, BlockState toState, FluidState toFluid, Fluid fluid) {
        return toFluid.m_76158_(level, toPos, fluid, direction)
                && (toState.m_60795_() || toState.m_247087_() || toState.m_60734_() instanceof LiquidBlock);
    }

    // spreadTo
    protected void m_6364_(LevelAccessor level, BlockPos pos, BlockState state, Direction direction, FluidState fluid) {
        // Minecraft first runs a before-destroy hook on a non-air target and lets a block that
        // holds liquid take the fluid instead.
        level.m_7731_(pos, fluid.m_76188_(), 3);
    }

    // getLegacyLevel: 0 for a source, else 8 - amount (+8 when falling)
    protected static int m_76092_(FluidState state) {
        return state.m_76170_() ? 0 : 8 - Math.min(state.m_76186_(), 8) + (state.m_61143_(f_75947_) ? 8 : 0);
    }

    @Override
    public boolean m_6212_(Fluid fluid) {
        return fluid == m_5613_() || fluid == m_5615_();
    }
}
