/*
 * Defines a bush block with a fixed, slightly inset outline shape. It can be placed only where the
 * support state matches Blocks.f_50136_. Its animation hook sometimes emits a slow-drifting
 * particle inside the block cell.
 */
package com.synoto.makit_better.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WildSoulBerryBushBlock extends BushBlock {
    protected static final float AABB_OFFSET = 6.0F;
    /**
     * Spans 2 to 14 on both horizontal axes and 0 to 13 vertically, leaving a margin of 2 on each
     * side and 3 at the top.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

    public WildSoulBerryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The same shape is returned for every state, position and context, so the outline never
     * changes.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos blockPos, CollisionContext ct) {
        return SHAPE;
    }

    /**
     * The check tests only the support state against Blocks.f_50136_; the getter and position are
     * ignored.
     */
    protected boolean m_6266_(BlockState state, BlockGetter blockGetter, BlockPos blockPos) {
        return state.m_60713_(Blocks.f_50136_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource source) {
        // The horizontal speeds are at most 0.01 / 20 = 0.0005, against up to 0.01 vertically, so
        // particles drift almost straight up.
        double speedx = Math.random() * 0.01 / 20;
        double speedy = Math.random() * 0.01;
        double speedz = Math.random() * 0.01 / 20;
        // The speeds are always drawn, but only about one call in ten (random above 0.9) actually
        // emits a particle.
        if (Math.random() > 0.9) {
            // Each offset is in [0, 1), so the particle starts somewhere inside this block's cell.
            double dx = pos.m_123341_() + Math.random();
            double dy = pos.m_123342_() + Math.random();
            double dz = pos.m_123343_() + Math.random();
            level.m_7106_(ParticleTypes.f_235898_, dx, dy, dz, speedx, speedy, speedz);
        }
    }
}
