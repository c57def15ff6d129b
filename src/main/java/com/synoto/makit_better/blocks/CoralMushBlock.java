/*
 * Waterloggable block whose entity transforms a single inserted item over time. Server-side use on
 * an empty entity does one of two things. With a seagrass stick while waterlogged, it trades the
 * block for a coral star. Otherwise it inserts the held item if a CoralTransformRecipe matches it.
 * A filled entity pops its item out of the top instead. The server ticker runs transformTick and
 * the client ticker runs particleTick, so the transformation itself advances on the server.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;
import com.synoto.makit_better.init.MKBBlockEntityTypes;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBSounds;
import com.synoto.makit_better.recipes.CoralTransformRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class CoralMushBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    /**
     * Shared waterlogged property. It defaults to false in the constructor and must be registered
     * in the state definition below for that default to be settable.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public CoralMushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(WATERLOGGED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }

    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState state) {
        // A waterlogged block reports a water source as its fluid. Otherwise it reports the
        // parent's fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        BlockEntity blockEntity = level.m_7702_(blockPos);
        ItemStack stack = player.m_21205_();
        // This check runs on both sides: one held item is refused while waterlogged and another
        // while dry, both with FAIL.
        if ((stack.m_41720_() == Items.f_42446_ && state.m_61143_(WATERLOGGED)) ||
                (stack.m_41720_() == Items.f_42447_ && !state.m_61143_(WATERLOGGED)))
            return InteractionResult.FAIL;
        // Everything below needs the server side and a mush entity. The client, or any other
        // entity, just gets CONSUME.
        if (blockEntity instanceof CoralMushBlockEntity coralMushBlockEntity && !level.m_5776_()) {
            if (coralMushBlockEntity.m_7983_()) {
                // An empty, waterlogged mush used with a seagrass stick is spent: a sound plays, a
                // coral star drops, and the block is replaced with flag 2 so clients see the
                // change.
                if (stack.m_41720_() == MKBItems.SEAGRASS_STICK.get() && state.m_61143_(WATERLOGGED)) {
                    level.m_5594_(null, blockPos, MKBSounds.CORAL_MUSH_BLOCK_BREATHE.get(), SoundSource.BLOCKS,
                            1.0F, 0.6F);
                    m_49840_(level, blockPos, new ItemStack(MKBItems.CORAL_STAR.get()));
                    level.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 2);
                    return InteractionResult.SUCCESS;
                }
                Optional<CoralTransformRecipe> recipe = coralMushBlockEntity.getRecipe(stack);
                if (recipe.isPresent()) {
                    // When the player's f_35937_ ability is set, a copy is passed instead, so
                    // nothing addItem does to the stack reaches the held item. The recipe's
                    // transform time is passed along.
                    coralMushBlockEntity.addItem(player, player.m_150110_().f_35937_ ? stack.m_41777_() : stack,
                            recipe.get().getTransformTime());
                    return InteractionResult.SUCCESS;
                }
                // A held item with no matching recipe changes nothing but still returns CONSUME.
                return InteractionResult.CONSUME;
            }
            // A filled entity ignores the held item and pops its stored item out through the top
            // face.
            m_152435_(level, blockPos, Direction.UP, coralMushBlockEntity.popItem());
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The side picks the tick: the server transforms and the client spawns particles. Each is
        // returned only for the CORAL_MUSH_BLOCK type.
        return !level.m_5776_() ?
                m_152132_(blockEntityType, MKBBlockEntityTypes.CORAL_MUSH_BLOCK.get(),
                        (tickLevel, tickPos, tickState, tickEntity) -> CoralMushBlockEntity.transformTick(
                                tickLevel, tickPos, tickState, (CoralMushBlockEntity) tickEntity))
                : m_152132_(blockEntityType, MKBBlockEntityTypes.CORAL_MUSH_BLOCK.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> CoralMushBlockEntity.particleTick(
                        tickLevel, tickPos, tickState, (CoralMushBlockEntity) tickEntity));
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState state) {
        return new CoralMushBlockEntity(blockPos, state);
    }
}
