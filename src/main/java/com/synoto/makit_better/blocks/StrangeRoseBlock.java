/*
 * A two-block-tall flower that emits eight ROSE_DRIP particles, with no velocity, per m_214162_
 * call. Only the half whose f_61401_ value is LOWER emits, so each flower produces one burst
 * rather than two. Each particle starts at a random x and z inside the block and a height anywhere
 * up to two blocks above the lower half's base, so the drips cover both halves.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class StrangeRoseBlock extends TallFlowerBlock {
    public StrangeRoseBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER) {
            for (int i = 0; i < 8; i++) {
                double dx = pos.m_123341_() + Math.random();
                double dy = pos.m_123342_() + Math.random() * 2;
                double dz = pos.m_123343_() + Math.random();
                level.m_7106_(MKBParticleTypes.ROSE_DRIP.get(), dx, dy, dz, 0, 0, 0);
            }
        }
    }
}
