/*
 * Block that leaves the default state of Blocks.f_49991_ in its place when exploded, or when a
 * player breaks it with a tool lacking Enchantments.f_44985_.
 */
package com.synoto.makit_better.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MoltenNetherrackBlock extends Block
{
    public MoltenNetherrackBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
        // Any explosion puts that block's default state in the spot instead of leaving it empty.
        level.m_46597_(pos, Blocks.f_49991_.m_49966_());
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack itemStack) {
        // super runs first, so the usual break handling happens before the spot is refilled. With
        // the enchantment at level 1 or more, nothing replaces the block.
        super.m_6240_(level, player, pos, state, blockEntity, itemStack);
        if(EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44985_, itemStack) == 0){
            level.m_46597_(pos, Blocks.f_49991_.m_49966_());
        }
    }
}
