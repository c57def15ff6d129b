/*
 * A cauldron filled with titanium whose AGE, from 0 to 3, tracks heat. Random ticks raise AGE by
 * one over the listed blocks or the tagged fluid below, and lower it by one anywhere else. AGE
 * also sets the light output and how deep the interior shape is cut. An entity inside a heated
 * cauldron is set on fire, except that at AGE 3 an ABYSS_PRISMARINE_UPGRADE_SMITHING_TEMPLATE item
 * entity becomes a BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE and the block turns back into a plain
 * cauldron. InteractionRegistry wires the fill and empty actions that move between this block,
 * titanium blocks and molten titanium buckets, and it must run before those actions are used.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBItems;

import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MoltenTitaniumCauldronBlock extends AbstractCauldronBlock implements CauldronInteraction {
    /**
     * Item-to-action table for this block; InteractionRegistry fills it and every use with a held
     * item consults it.
     */
    public static final Map<Item, CauldronInteraction> INTERACTION_MAP = CauldronInteraction.m_175617_();
    private static final VoxelShape INSIDE = m_49796_(2.0D, 4.0D, 2.0D, 14.0D, 16.0D, 14.0D);
    /**
     * Same footprint as INSIDE but only one pixel deep (y 15 to 16), so a shape cut with it stays
     * almost a full block.
     */
    private static final VoxelShape INSIDE_WITH_BLOCK = m_49796_(2.0D, 15.0D, 2.0D, 14.0D, 16.0D, 14.0D);
    /**
     * Three low boxes and the interior are cut out of a full cube; SHAPE uses the deep interior,
     * and SHAPE_WITH_BLOCK uses the shallow one.
     */
    protected static final VoxelShape SHAPE = Shapes.m_83113_(Shapes.m_83144_(), Shapes.m_83124_(m_49796_(0.0D, 0.0D, 4.0D, 16.0D, 3.0D, 12.0D), m_49796_(4.0D, 0.0D, 0.0D, 12.0D, 3.0D, 16.0D), m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 3.0D, 14.0D), INSIDE), BooleanOp.f_82685_);
    protected static final VoxelShape SHAPE_WITH_BLOCK = Shapes.m_83113_(Shapes.m_83144_(), Shapes.m_83124_(m_49796_(0.0D, 0.0D, 4.0D, 16.0D, 3.0D, 12.0D), m_49796_(4.0D, 0.0D, 0.0D, 12.0D, 3.0D, 16.0D), m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 3.0D, 14.0D), INSIDE_WITH_BLOCK), BooleanOp.f_82685_);
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    public MoltenTitaniumCauldronBlock(BlockBehaviour.Properties properties) {
        // Light comes from moltenStageEmission, so brightness follows AGE from the first state on.
        super(properties.m_60953_(MoltenTitaniumCauldronBlock.moltenStageEmission()), INTERACTION_MAP);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    public static ToIntFunction<BlockState> moltenStageEmission() {
        // Three light levels per stage: AGE 0, 1, 2 and 3 give 0, 3, 6 and 9.
        return state -> state.m_61143_(AGE) * 3;
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter getter, BlockPos blockPos, CollisionContext context) {
        // Only AGE 0 uses the shallow cut, so a cold fill is nearly a full block, while every
        // heated stage exposes the deep interior.
        return blockState.m_61143_(AGE) > 0 ? SHAPE : SHAPE_WITH_BLOCK;
    }

    @Override
    protected double m_142446_(BlockState blockState) {
        // 0.9375 is 15/16, the bottom of INSIDE_WITH_BLOCK, and it stays fixed for every AGE.
        return .9375D;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // Pick-block gives a fixed vanilla item rather than this block.
        return new ItemStack(Items.f_42544_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // AGE has to be registered here before the constructor's default state can set it.
        builder.m_61104_(AGE);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos blockPos, Entity entity) {
        // Both checks gate everything below: an entity outside the interior, or any entity at AGE
        // 0, is left alone.
        if (m_151979_(state, blockPos, entity) && getAge(state, level, blockPos) > 0) {
            // Conversion needs full heat (AGE 3) and an item entity holding the listed template;
            // each contact uses one item from the stack.
            if (entity instanceof ItemEntity itemEntity && getAge(state, level, blockPos) == 3 && itemEntity.m_32055_().m_41720_().equals(MKBItems.ABYSS_PRISMARINE_UPGRADE_SMITHING_TEMPLATE.get())) {
                itemEntity.m_32055_().m_41774_(1);
                // An emptied stack is discarded, so no zero-count item entity stays in the world.
                if (itemEntity.m_32055_().m_41619_()) itemEntity.m_146870_();
                // The server sends the burst of 5 particles itself, since the plain cauldron this
                // becomes has no particle tick.
                if (level instanceof ServerLevel serverLevel)
                    serverLevel.m_8767_(ParticleTypes.f_123762_, blockPos.m_123341_() + 0.5D, blockPos.m_123342_() + 1.05D, blockPos.m_123343_() + 0.5D, 5, 0.25D, 0.025D, 0.25D, 0.0D);
                // The product pops out upward before the block changes, and the return then keeps
                // the entity from also being set on fire.
                m_152435_(level, blockPos, Direction.UP, new ItemStack(MKBItems.BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE.get()));
                // Swapping in a plain cauldron means one fill yields only one conversion.
                level.m_46597_(blockPos, Blocks.f_50256_.m_49966_());
                level.m_247517_(null, blockPos, SoundEvents.f_11937_, SoundSource.BLOCKS);
                return;
            }
            // A freshly made template that falls into a heated cauldron is not set on fire.
            if (entity instanceof ItemEntity item && item.m_32055_().m_41720_().equals(MKBItems.BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE.get())) {
                return;
            }
            // Every other entity in a heated interior, at any AGE above 0, is set on fire with a
            // duration of 10.
            entity.m_20254_(10);
        }
    }

    /**
     * Reads AGE from the state alone; the level and the position are not used.
     */
    public int getAge(BlockState state, Level level, BlockPos blockPos) {
        return state.m_61143_(AGE);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos blockPos, RandomSource random) {
        // The update is skipped unless the area within radius 1 is loaded.
        if (level.isAreaLoaded(blockPos, 1)) {
            // Property values 0..3 give maxAge 3.
            int maxAge = AGE.m_6908_().size() - 1;
            int age = state.m_61143_(AGE);
            // nextInt(1) always returns 0, so every random tick takes this branch.
            if (random.m_188503_(1) == 0) {
                BlockState below = level.m_8055_(blockPos.m_7495_());
                // Heat source: one of the five listed blocks, or a fluid in the tagged set,
                // directly below.
                if (below.m_60713_(Blocks.f_50083_) || below.m_60713_(Blocks.f_50683_) || below.m_60713_(Blocks.f_50450_) || below.m_60713_(Blocks.f_50084_) || below.m_60713_(Blocks.f_50684_) || below.m_60819_().m_205070_(FluidTags.f_13132_)) {
                    if (age < maxAge) {
                        // Example: AGE 2 over a heat source becomes 3 on the next random tick and
                        // then stays at 3.
                        level.m_46597_(blockPos, state.m_61124_(AGE, age + 1));
                    }
                } else if (age > 0) {
                    // Lower by one; the clamp keeps the result inside 0..maxAge.
                    level.m_46597_(blockPos, state.m_61124_(AGE, Mth.m_14045_(age - 1, 0, maxAge)));
                }
            }
        }
    }

    public InteractionResult m_175710_(BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        ItemStack itemstack = player.m_21120_(hand);
        // The lookup uses the item in the player's hand rather than the stack argument, and the
        // whole result comes from that action.
        return INTERACTION_MAP.get(itemstack.m_41720_()).m_175710_(blockState, level, pos, player, hand, itemstack);
    }

    public boolean m_142596_(BlockState blockState) {
        return true;
    }

    /**
     * Shared fill step: on the server it records stats, takes one item, swaps in the given state
     * and plays a sound with a game event. The client changes nothing but still reports success
     * for its side.
     */
    static InteractionResult placeBlock(Level level, BlockPos pos, Player player, ItemStack stack, BlockState state) {
        if (!level.f_46443_) {
            Item item = stack.m_41720_();
            player.m_36220_(Stats.f_12944_);
            player.m_36246_(Stats.f_12982_.m_12902_(item));
            // Players with the instant-build ability keep their item.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            level.m_46597_(pos, state);
            level.m_5594_(null, pos, SoundEvents.f_12065_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(null, GameEvent.f_157792_, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    static InteractionResult dropResource(BlockState state, Level level, BlockPos pos, Player player, ItemStack usedStack, ItemStack droppedStack, Predicate<BlockState> stateCondition) {
        // When the state condition fails the action passes, so other handling can run.
        if (!stateCondition.test(state)) return InteractionResult.PASS;
        if (!level.f_46443_) {
            player.m_36220_(Stats.f_12944_);
            // A player with instant build gets no drop, yet the cauldron is still emptied.
            if (!player.m_150110_().f_35937_) {
                m_152435_(level, pos, Direction.UP, droppedStack);
            }
            // Once the condition holds, the block always goes back to a plain cauldron.
            level.m_46597_(pos, Blocks.f_50256_.m_49966_());
            level.m_5594_(null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * A titanium block goes in cold, at AGE 0.
     */
    public static final CauldronInteraction FILL_TITANIUM_BLOCK = (state, level, pos, player, hand, stack) ->
            placeBlock(level, pos, player, stack, MKBBlocks.MOLTEN_TITANIUM_CAULDRON.get().m_49966_().m_61124_(MoltenTitaniumCauldronBlock.AGE, 0));
    /**
     * Only a cold fill (AGE 0) gives the titanium block back. The predicate checks the captured
     * state, which is the same state that dropResource tests.
     */
    public static final CauldronInteraction EMPTY_TITANIUM_BLOCK = (state, level, pos, player, hand, stack) ->
            dropResource(state, level, pos, player, stack, new ItemStack(MKBBlocks.TITANIUM_BLOCK.get()), blockState -> state.m_61143_(MoltenTitaniumCauldronBlock.AGE).equals(0));
    /**
     * A molten titanium bucket fills the cauldron straight to AGE 3.
     */
    public static final CauldronInteraction FILL_MOLTEN_TITANIUM = (state, level, pos, player, hand, stack) ->
            CauldronInteraction.m_175618_(level, pos, player, hand, stack, MKBBlocks.MOLTEN_TITANIUM_CAULDRON.get().m_49966_().m_61124_(MoltenTitaniumCauldronBlock.AGE, 3), SoundEvents.f_11783_);
    /**
     * The bucket comes back only at AGE 3, so a cold block must be heated through every stage
     * before it can be drawn off as molten titanium.
     */
    public static final CauldronInteraction EMPTY_MOLTEN_TITANIUM = (state, level, pos, player, hand, stack) ->
            CauldronInteraction.m_175635_(state, level, pos, player, hand, stack, new ItemStack(MKBItems.MOLTEN_TITANIUM_BUCKET.get()), blockState -> state.m_61143_(MoltenTitaniumCauldronBlock.AGE).equals(3), SoundEvents.f_11780_);
    /**
     * Registers four actions, two on the shared map the code names emptyCauldron and two on
     * INTERACTION_MAP. The get() calls need the referenced blocks and items to exist, so call this
     * after they are set up; repeat calls only overwrite the same keys.
     */
    public static void InteractionRegistry() {
        Map<Item, CauldronInteraction> emptyCauldron = CauldronInteraction.f_175606_;
        Map<Item, CauldronInteraction> titaniumCauldron = MoltenTitaniumCauldronBlock.INTERACTION_MAP;
        emptyCauldron.put(MKBBlocks.TITANIUM_BLOCK.get().m_5456_(), FILL_TITANIUM_BLOCK);
        emptyCauldron.put(MKBItems.MOLTEN_TITANIUM_BUCKET.get().m_5456_(), FILL_MOLTEN_TITANIUM);
        // The keys are vanilla items: the first goes with taking a cold titanium block out, the
        // second with drawing molten titanium into a bucket.
        titaniumCauldron.put(Items.f_41852_, EMPTY_TITANIUM_BLOCK);
        titaniumCauldron.put(Items.f_42446_, EMPTY_MOLTEN_TITANIUM);
    }
}
