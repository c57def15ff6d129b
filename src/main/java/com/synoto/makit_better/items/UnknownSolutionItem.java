package com.synoto.makit_better.items;

import com.synoto.makit_better.blocks.StrangeRoseBlock;
import com.synoto.makit_better.init.MKBBlocks;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import org.jetbrains.annotations.NotNull;

public class UnknownSolutionItem extends Item {

    public UnknownSolutionItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(@NotNull ItemStack itemStack) {
        return true;
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        BlockPos blockPos = context.m_8083_();
        Level level = context.m_43725_();
        final BlockState state = level.m_8055_(blockPos);
        // Only this one block kind reacts; clicking the upper half moves the target down to the
        // lower half before the replacement is placed.
        if (state.m_60734_() == Blocks.f_50357_) {
            if (state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER) {
                blockPos = blockPos.m_7495_();
            }
            // The two particles sit at random points inside the lower block and the block above
            // it, covering both halves of the plant.
            // Flag 16 skips shape updates, so the old halves do not break the new ones mid-swap.
            StrangeRoseBlock.m_153173_(level, MKBBlocks.STRANGE_ROSE_BUSH.get().m_49966_(), blockPos, 3 | 16);
            level.m_5594_(null, blockPos, SoundEvents.f_11988_, SoundSource.BLOCKS, 1.0F, 0.5F);
            double x = blockPos.m_123341_() + Math.random();
            double y = blockPos.m_123342_() + Math.random();
            double z = blockPos.m_123343_() + Math.random();
            level.m_7106_(ParticleTypes.f_123813_, x, y, z, 0.0D, 0.0D, 0.0D);
            x = blockPos.m_123341_() + Math.random();
            y = blockPos.m_123342_() + Math.random() + 1.0D;
            z = blockPos.m_123343_() + Math.random();
            level.m_7106_(ParticleTypes.f_123813_, x, y, z, 0.0D, 0.0D, 0.0D);
            // Outside creative mode, one solution is used up and an empty container is given back,
            // dropped when the inventory is full. This assumes a player is present and fails if
            // there is none.
            if (!Objects.requireNonNull(context.m_43723_()).m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
                ItemStack bottle = new ItemStack(Items.f_42590_);
                if (!context.m_43723_().m_150109_().m_36054_(bottle)) context.m_43723_().m_36176_(bottle, false);
            }
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.FAIL;
        }
    }
}
