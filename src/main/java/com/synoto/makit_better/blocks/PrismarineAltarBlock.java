/*
 * A waterloggable altar block backed by a PrismarineAltarBlockEntity. Using it with
 * TITANIUM_BIOMATERIALS in the main hand while the altar is empty gives the block entity a copy of
 * the stack through setSpawn and takes one item from the player. A ticker chosen by side then
 * drives the entity, running spawnTick on the server and particleTick on the client.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.blocks.entity.PrismarineAltarBlockEntity;
import com.synoto.makit_better.init.MKBBlockEntityTypes;
import com.synoto.makit_better.init.MKBItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PrismarineAltarBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * The union of an 8-pixel base, a stepped central post and four stepped corner posts, used as
     * the shape for every state.
     */
    protected static final VoxelShape SHAPE = Shapes.m_83124_(
            m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D),
            m_49796_(6.0D, 8.0D, 6.0D, 10.0D, 12.0D, 10.0D),
            m_49796_(7.0D, 12.0D, 7.0D, 9.0D, 13.0D, 9.0D),
            m_49796_(0.0D, 8.0D, 0.0D, 3.0D, 13.0D, 3.0D),
            m_49796_(1.0D, 13.0D, 1.0D, 3.0D, 15.0D, 3.0D),
            m_49796_(13.0D, 8.0D, 13.0D, 16.0D, 13.0D, 16.0D),
            m_49796_(13.0D, 13.0D, 13.0D, 15.0D, 15.0D, 15.0D),
            m_49796_(13.0D, 8.0D, 0.0D, 16.0D, 13.0D, 3.0D),
            m_49796_(13.0D, 13.0D, 1.0D, 15.0D, 15.0D, 3.0D),
            m_49796_(0.0D, 8.0D, 13.0D, 3.0D, 13.0D, 16.0D),
            m_49796_(1.0D, 13.0D, 13.0D, 3.0D, 15.0D, 15.0D)
    );
    public PrismarineAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is not waterlogged.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // WATERLOGGED must be registered for the default state and for the fluid-state lookup.
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The base entity block class renders nothing by default, so MODEL is needed for the
        // block's model to show.
        return RenderShape.MODEL;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged altar reports still source water, so its cell acts as a water source.
        return state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter getter, BlockPos blockPos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult result) {
        BlockEntity blockEntity = level.m_7702_(blockPos);
        if (blockEntity instanceof PrismarineAltarBlockEntity) {
            PrismarineAltarBlockEntity altarBlockEntity = (PrismarineAltarBlockEntity) blockEntity;
            // Always reads the main hand, whichever hand triggered the call.
            ItemStack stack = player.m_21205_();
            // Needs both the biomaterial item and an empty altar, so a loaded altar cannot be
            // filled a second time.
            if (stack.m_41720_().equals(MKBItems.TITANIUM_BIOMATERIALS.get()) && altarBlockEntity.isEmpty()) {
                // The copy is taken before shrinking, so it carries the stack's full count at that
                // moment.
                altarBlockEntity.setSpawn(player, stack.m_41777_());
                stack.m_41774_(1);
                // An emptied stack is removed from the inventory.
                if (stack.m_41619_()) {
                    player.m_150109_().m_36057_(stack);
                }
                return InteractionResult.SUCCESS;
            }
        }
        // Every other case returns CONSUME rather than PASS, so the use counts as handled and no
        // item use follows.
        return InteractionResult.CONSUME;
    }

    @javax.annotation.Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The ticker is chosen by side: server ticks run spawnTick and client ticks run
        // particleTick. The helper returns a ticker only when the requested type is the altar
        // type, and null otherwise.
        if (!level.f_46443_) {
            return m_152132_(blockEntityType, MKBBlockEntityTypes.PRISMARINE_ALTAR.get(),
                    (tickLevel, tickPos, tickState, tickEntity) -> PrismarineAltarBlockEntity.spawnTick(tickLevel, tickPos, tickState, (PrismarineAltarBlockEntity) tickEntity));
        }
        return m_152132_(blockEntityType, MKBBlockEntityTypes.PRISMARINE_ALTAR.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> PrismarineAltarBlockEntity.particleTick(tickLevel, tickPos, tickState, (PrismarineAltarBlockEntity) tickEntity));
    }

    @javax.annotation.Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState state) {
        // Each placed altar gets its own block entity with the same position and state.
        return new PrismarineAltarBlockEntity(blockPos, state);
    }
}
