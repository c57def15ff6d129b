/*
 * A small torch-like block that can share its space with Fluids.f_76193_ and stands on the block
 * below it. At placement, m_5573_ sets WATERLOGGED from the fluid already at the position. m_5888_
 * then reports that fluid back as the block's fluid state, and m_7417_ uses the flag to schedule
 * the fluid's tick. m_7898_ asks m_49863_ about the upward face of the block below, and m_7417_
 * consults it only when the change comes from below. m_5940_ returns the one fixed AABB for every
 * state, and m_214162_ emits a single motionless particle per call.
 */
package com.synoto.makit_better.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PrismarineTorchBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED;
    protected static final VoxelShape AABB;

    public PrismarineTorchBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state has WATERLOGGED false, and m_5573_ starts from that default and
        // overrides only the flag.
        this.m_49959_(super.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return AABB;
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState neighborState, LevelAccessor accessor, BlockPos pos, BlockPos neighborPos) {
        // Water around a waterlogged torch keeps flowing.
        if (state.m_61143_(WATERLOGGED)) {
            accessor.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(accessor));
        }
        // Only a change below can remove the block: when facing is DOWN and m_7898_ fails, the
        // result is the default state of Blocks.f_50016_. Changes on any other side, or a failing
        // check from another side, go to the superclass unchanged.
        return facing ==  Direction.DOWN && !this.m_7898_(state, accessor, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, neighborState, accessor, pos, neighborPos);
    }

    public FluidState m_5888_(BlockState state) {
        // When WATERLOGGED is true the fluid state comes from m_76068_(false) on Fluids.f_76193_;
        // otherwise the inherited fluid state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public boolean m_7898_(BlockState state, LevelReader reader, BlockPos pos) {
        return m_49863_(reader, pos.m_7495_(), Direction.UP);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED is true only when the fluid type at context.m_8083_() is exactly
        // Fluids.f_76193_; any other fluid, or none, leaves it false.
        return this.m_49966_().m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        double x = pos.m_123341_() + 0.5;
        // The 0.5 offsets centre the particle on x and z, and 0.68 raises it above the base of the
        // block's column; all three velocity arguments are zero.
        double y = pos.m_123342_() + 0.68;
        double z = pos.m_123343_() + 0.5;
        level.m_7106_(ParticleTypes.f_123745_, x, y, z, 0.0, 0.0, 0.0);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{WATERLOGGED});
    }

    static {
        WATERLOGGED = BlockStateProperties.f_61362_;
        // A 4-unit-wide footprint centred in the block, rising from 0 to 10 in the units m_49796_
        // takes.
        AABB = Block.m_49796_(6, 0, 6, 10, 10, 10);
    }
}
