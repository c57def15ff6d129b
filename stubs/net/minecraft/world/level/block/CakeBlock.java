// Stand-in for Minecraft's CakeBlock: seven bites, each feeding the player.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CakeBlock extends Block {
    // BITES
    public static final IntegerProperty f_51180_ = BlockStateProperties.f_61412_;
    private static final VoxelShape[] SHAPE_BY_BITE = new VoxelShape[7];

    static {
        for (int i = 0; i < 7; i++) SHAPE_BY_BITE[i] = m_49796_(1 + i * 2, 0, 1, 15, 8, 15);
    }

    public CakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_51180_, 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_BITE[state.m_61143_(f_51180_)];
    }

    /**
     * Unlike Minecraft's cake, this stub never places a candle on an uneaten cake when a player
     * uses a candle on it; every use goes straight to eating.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            if (m_51185_(level, pos, state, player).m_19077_()) return InteractionResult.SUCCESS;
            if (player.m_21120_(hand).m_41619_()) return InteractionResult.CONSUME;
        }
        return m_51185_(level, pos, state, player);
    }

    // eat: 2 food, 0.1 saturation per bite; the last bite removes the cake
    protected static InteractionResult m_51185_(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
        if (!player.m_36391_(false)) return InteractionResult.PASS;
        player.m_36220_(Stats.f_12942_);
        player.m_36324_().m_38707_(2, 0.1F);
        int bites = state.m_61143_(f_51180_);
        level.m_142346_(player, GameEvent.f_157806_, pos);
        if (bites < 6) {
            level.m_7731_(pos, state.m_61124_(f_51180_, bites + 1), 3);
        } else {
            level.m_7471_(pos, false);
            level.m_142346_(player, GameEvent.f_157794_, pos);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return direction == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_51180_);
    }
}
