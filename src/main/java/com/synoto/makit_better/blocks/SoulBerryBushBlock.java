/*
 * A crop whose AGE runs from 0 to 7, planted on Blocks.f_50136_ and picked by hand once ripe.
 * m_5940_ grows its shape with AGE through SHAPE_BY_AGE, and m_6724_ is true while AGE is below
 * m_7419_. A main-hand use at that age, when level.f_46443_ is false, drops 1 or 2 SOUL_BERRIES
 * and sets AGE back to 4. m_7898_ picks its soil check by whether the state being tested is this
 * block. m_214162_ now and then emits a slow, mostly rising particle.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.init.MKBItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SoulBerryBushBlock extends CropBlock {
    public static final IntegerProperty AGE;
    private static final VoxelShape[] SHAPE_BY_AGE;

    public SoulBerryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public VoxelShape m_5940_(BlockState blockState, BlockGetter getter, BlockPos blockPos, CollisionContext context) {
        // Indexes SHAPE_BY_AGE directly with AGE. The array has exactly eight entries, one per age
        // from 0 to 7, so the property range and the array must change together.
        return SHAPE_BY_AGE[blockState.m_61143_(AGE)];
    }

    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult result) {
        // All three conditions must hold: level.f_46443_ false, main hand, and AGE equal to
        // m_7419_. Every other case returns CONSUME without changing the block.
        if (!level.f_46443_ && hand == InteractionHand.MAIN_HAND && blockState.m_61143_(AGE) == this.m_7419_()) {
            // m_188503_(2) yields 0 or 1, so the stack holds 1 or 2 berries.
            int quantity = 1 + level.f_46441_.m_188503_(2);
            m_49840_(level, blockPos, new ItemStack(MKBItems.SOUL_BERRIES.get(), quantity));
            // The new state is built from the default state rather than blockState, with AGE set
            // to 4 through m_7959_. Age 4 is the first stage whose shape is the full 0-16 box.
            level.m_7731_(blockPos, this.m_49966_().m_61124_(this.m_7959_(), 4), 2);
            level.m_5594_(null, blockPos, SoundEvents.f_184217_, SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.CONSUME;
        }
    }

    public boolean m_7898_(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        BlockPos belowPos = blockPos.m_7495_();
        // When the state being checked is this block, survival asks the soil's canSustainPlant
        // with UP. For any other state it falls back to m_6266_, which accepts only
        // Blocks.f_50136_.
        if (blockState.m_60734_() == this) {
            return levelReader.m_8055_(belowPos).canSustainPlant(levelReader, belowPos, Direction.UP, this);
        } else {
            return this.m_6266_(levelReader.m_8055_(belowPos), levelReader, belowPos);
        }
    }

    protected ItemLike m_6404_() {
        return MKBItems.SOUL_BERRY_SEEDS.get();
    }

    protected boolean m_6266_(BlockState blockState, BlockGetter getter, BlockPos blockPos) {
        return blockState.m_60713_(Blocks.f_50136_);
    }

    public boolean m_6724_(BlockState blockState) {
        return blockState.m_61143_(AGE) < this.m_7419_();
    }

    public IntegerProperty m_7959_() {
        return AGE;
    }

    public int m_7419_() {
        return super.m_7419_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{AGE});
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource source) {
        // The x and z speeds stay below 0.01/15 (about 0.00067) and y below 0.02, so particles
        // drift almost straight up. The speeds are drawn even on calls that emit nothing.
        double speedx = Math.random() * 0.01 / 15;
        double speedy = Math.random() * (0.02);
        double speedz = Math.random() * 0.01 / 15;
        // Only calls where the random value exceeds 0.9125 (about 8.75%) emit, and each emits one
        // particle at a random point inside the block.
        if (Math.random() > 0.9125) {
            double dx = pos.m_123341_() + Math.random();
            double dy = pos.m_123342_() + Math.random();
            double dz = pos.m_123343_() + Math.random();
            level.m_7106_(ParticleTypes.f_235898_, dx, dy, dz, speedx, speedy, speedz);
        }
    }

    static {
        AGE = IntegerProperty.m_61631_("age", 0, 7);
        // Ages 0 to 3 narrow by one unit less per side each step and rise in height (7, 9, 13,
        // 15); ages 4 to 7 share the full 0-16 box.
        SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(5, 0, 5, 11, 7, 11), Block.m_49796_(4, 0, 4, 12, 9, 12), Block.m_49796_(3, 0, 3, 13, 13, 13), Block.m_49796_(2, 0, 2, 14, 15, 14), Block.m_49796_(0, 0, 0, 16, 16, 16), Block.m_49796_(0, 0, 0, 16, 16, 16), Block.m_49796_(0, 0, 0, 16, 16, 16), Block.m_49796_(0, 0, 0, 16, 16, 16)};
    }
}
