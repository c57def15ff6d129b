/*
 * A directional block that reacts to living entities dying near it by switching POWERED, with its
 * facing stored in f_52588_. On each call, m_213897_ recomputes POWERED from isDyingNearby and
 * writes it with flag 2. It then calls m_186460_ with this block and a delay of 1, and notifies
 * neighbours through updateNeighborsInFront. m_6378_ turns POWERED into 15 on the single side
 * equal to f_52588_, and canConnectRedstone accepts only that side. Each block gets a
 * ReciverBlockEntity ticked by ReciverBlockEntity::tick, and m_214162_ sprays particles from the
 * facing side while powered.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.blocks.entity.ReciverBlockEntity;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class ReceiverBlock extends DirectionalBlock implements EntityBlock {
    public static final BooleanProperty POWERED;

    public ReceiverBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces SOUTH and is unpowered; m_5573_ replaces only the facing at
        // placement.
        this.m_49959_(super.f_49792_.m_61090_().m_61124_(f_52588_, Direction.SOUTH).m_61124_(POWERED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{f_52588_, POWERED});
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ReciverBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The same ticker is returned whatever level or type is passed in.
        return ReciverBlockEntity::tick;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation, and mirroring below, only remap f_52588_; POWERED is carried over as is.
        return state.m_61124_(f_52588_, rotation.m_55954_(state.m_61143_(f_52588_)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_52588_)));
    }

    public boolean m_7899_(BlockState state) {
        return true;
    }

    public int m_6376_(BlockState state, BlockGetter getter, BlockPos pos, Direction direction) {
        return state.m_60746_(getter, pos, direction);
    }

    public int m_6378_(BlockState state, BlockGetter getter, BlockPos pos, Direction direction) {
        // 15 only when POWERED is true and the queried direction equals f_52588_. For example, a
        // powered block facing NORTH returns 15 for NORTH and 0 for the other five directions.
        return state.m_61143_(POWERED) && state.m_61143_(f_52588_) == direction ? 15 : 0;
    }

    public void m_213897_(BlockState blockState, ServerLevel serverLevel, BlockPos pos, RandomSource random) {
        // POWERED is recomputed from scratch on each call, so it drops back to false as soon as no
        // living entity in range passes m_21224_.
        serverLevel.m_7731_(pos, blockState.m_61124_(POWERED, this.isDyingNearby(serverLevel, pos)), 2);
        serverLevel.m_186460_(pos, blockState.m_60734_(), 1);
        // updateNeighborsInFront reads the facing from the incoming blockState. Only POWERED
        // differs from the state just written, so the notified position is the same.
        this.updateNeighborsInFront(serverLevel, pos, blockState);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        Direction direction = state.m_61143_(f_52588_);
        Vector3f facing = direction.m_253071_();

        // The POWERED test sits in the loop condition, so an unpowered block emits nothing and a
        // powered one emits 8 particles per call.
        for(int i = 0; i < 8 && state.m_61143_(POWERED); ++i) {
            // The velocity is the facing unit vector plus a jitter between -0.1 and 0.1 on each
            // axis; it is divided by 10 at emission.
            Vector3f velocity = new Vector3f(facing).add(0.2F * random.m_188501_() - 0.1F, 0.2F * random.m_188501_() - 0.1F, 0.2F * random.m_188501_() - 0.1F);
            double x;
            double z;
            double y;
            // For non-vertical facings, the start point is moved half a block from the centre by
            // the facing's m_122429_ and m_122431_ values. It is shifted by up to ±0.4 using the
            // m_122427_ direction, at a height 0.4 to 0.65 above the base.
            if (direction != Direction.DOWN && direction != Direction.UP) {
                Direction clockwise = direction.m_122427_();
                x = pos.m_123341_() + 0.5 + direction.m_122429_() * 0.5 + clockwise.m_122431_() * (0.8 * random.m_188501_() - 0.4);
                z = pos.m_123343_() + 0.5 + direction.m_122431_() * 0.5 + clockwise.m_122429_() * (0.8 * random.m_188501_() - 0.4);
                y = pos.m_123342_() + 0.4 + random.m_188501_() * 0.25;
            } else {
                // For UP or DOWN, the particle lands anywhere across the block's x/z square, at a
                // height of 0.5 plus half of the facing's m_122430_.
                x = (double)pos.m_123341_() + random.m_188501_();
                z = (double)pos.m_123343_() + random.m_188501_();
                y = pos.m_123342_() + 0.5 + direction.m_122430_() * 0.5;
            }

            level.m_7106_(ParticleTypes.f_235898_, x, y, z, velocity.x / 10.0, velocity.y / 10.0, velocity.z / 10.0);
        }

    }

    protected void updateNeighborsInFront(Level level, BlockPos pos, BlockState state) {
        Direction direction = state.m_61143_(f_52588_);
        // Both notifications target the neighbour at pos moved by direction.m_122424_() and name
        // this block as the source.
        BlockPos blockpos = pos.m_121945_(direction.m_122424_());
        level.m_46586_(blockpos, this, pos);
        level.m_46590_(blockpos, this, direction);
    }

    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        // A null direction never connects; otherwise only the side that m_6378_ powers does.
        return direction != null && direction == state.m_61143_(f_52588_);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_().m_122424_());
    }

    private List<Entity> getEntities(Level level, BlockPos pos) {
        // The box reaches 12 each way from the block's corner position, not its centre, so it
        // spans 24 per axis. For a block at x=0 that is x from -12 to 12. The filter keeps only
        // LivingEntity instances, which isDyingNearby relies on when it casts.
        float range = 12.0F;
        return level.m_6249_(null, new AABB(pos.m_123341_() + range, pos.m_123342_() + range, pos.m_123343_() + range, pos.m_123341_() - range, pos.m_123342_() - range, pos.m_123343_() - range), living -> living instanceof LivingEntity);
    }

    // True if any living entity within range is dead or dying.
    private boolean isDyingNearby(Level level, BlockPos pos) {
        // An empty list returns false at once. Otherwise the loop stops at the first entity for
        // which m_21224_ is true. The cast relies on the LivingEntity filter in getEntities.
        Iterator<Entity> iterator = this.getEntities(level, pos).iterator();

        Entity entity;
        LivingEntity living;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            entity = iterator.next();
            living = (LivingEntity)entity;
        } while(!living.m_21224_());

        return true;
    }

    static {
        POWERED = BlockStateProperties.f_61448_;
    }
}
