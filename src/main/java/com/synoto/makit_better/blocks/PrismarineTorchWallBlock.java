package com.synoto.makit_better.blocks;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Wall-mounted form of the prismarine torch. FACING points away from the wall it hangs on, and it
 * keeps the standing torch's WATERLOGGED flag, so it can be placed under water as well.
 */
public class PrismarineTorchWallBlock extends PrismarineTorchBlock {
    public static final DirectionProperty FACING;
    private static final Map<Direction, VoxelShape> AABBS;

    public PrismarineTorchWallBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Dry and facing north by default; placement picks the real facing and water flag.
        this.m_49959_(super.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    /**
     * The shape follows FACING. The map covers all four horizontal directions, and FACING can only
     * be one of them, so a lookup always finds a shape.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return AABBS.get(state.m_61143_(FACING));
    }

    public boolean m_7898_(BlockState state, LevelReader reader, BlockPos pos) {
        // The block behind the torch (opposite its facing) must have a sturdy face toward it.
        Direction direction = state.m_61143_(FACING);
        BlockPos behind = pos.m_121945_(direction.m_122424_());
        return reader.m_8055_(behind).m_60783_(reader, behind, direction);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Tries the horizontal directions the player looks toward, nearest first, and takes the
        // first one with a wall to hang on; null lets the standing form be tried instead.
        LevelReader reader = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // The water flag comes from the fluid at the spot being placed into, not from the clicked
        // block.
        BlockState state = this.m_49966_().m_61124_(WATERLOGGED, reader.m_6425_(pos).m_76152_() == Fluids.f_76193_);
        for (Direction direction : context.m_6232_()) {
            if (direction.m_122434_().m_122479_()) {
                // The torch faces away from the clicked direction. Clicking toward a wall to the
                // north makes it face south, with that wall behind it.
                state = state.m_61124_(FACING, direction.m_122424_());
                if (state.m_60710_(reader, pos)) {
                    return state;
                }
            }
        }
        return null;
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState neighborState, LevelAccessor accessor, BlockPos pos, BlockPos neighborPos) {
        // Water around a waterlogged torch keeps flowing.
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick at water's own tick delay, so the surrounding water updates
            // as it would next to any waterlogged block.
            accessor.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(accessor));
        }
        // Only losing the wall behind it breaks the torch.
        return facing.m_122424_() == state.m_61143_(FACING) && !state.m_60710_(accessor, pos) ? Blocks.f_50016_.m_49966_() : state;
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Same particle as the standing torch, moved up and toward the wall the torch leans on.
        Direction direction = state.m_61143_(FACING).m_122424_();
        // With FACING north, the direction is south, so the particle sits at x + 0.5, y + 0.9, z +
        // 0.77.
        double x = pos.m_123341_() + 0.5 + 0.27 * direction.m_122429_();
        double y = pos.m_123342_() + 0.68 + 0.22;
        double z = pos.m_123343_() + 0.5 + 0.27 * direction.m_122431_();
        level.m_7106_(ParticleTypes.f_123745_, x, y, z, 0.0, 0.0, 0.0);
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns. WATERLOGGED is carried over unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // A mirror is applied as the rotation it implies for the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or the constructor could not set them on the
        // default state.
        builder.m_61104_(new Property[]{FACING, WATERLOGGED});
    }

    static {
        // The horizontal facing property, so FACING is never up or down.
        FACING = HorizontalDirectionalBlock.f_54117_;
        // The standing torch's 4-pixel column, 10 pixels tall, set 3 pixels up and pressed
        // against the wall on the side opposite FACING.
        AABBS = ImmutableMap.of(
                Direction.NORTH, Block.m_49796_(6, 3, 11, 10, 13, 16),
                Direction.SOUTH, Block.m_49796_(6, 3, 0, 10, 13, 5),
                Direction.WEST, Block.m_49796_(11, 3, 6, 16, 13, 10),
                Direction.EAST, Block.m_49796_(0, 3, 6, 5, 13, 10));
    }
}
