/*
 * Table block that, on random ticks, undoes one bite of a cake sitting directly on it and sends
 * particles up. It does the same for a PieBlock when CompatHandler.farmersDelight is set. Its
 * outline is a fixed pedestal shape.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.compat.CompatHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import vectorwing.farmersdelight.common.block.PieBlock;

public class CakeTableBlock extends Block
{
    /**
     * A top slab from 14 to 16 high and a thin foot plate, joined by a 4-wide post from 1 to 13
     * with a collar under the top, in sixteenths.
     */
    protected static final VoxelShape SHAPE = Shapes.m_83124_(m_49796_(0, 14, 0, 16, 16, 16),
            m_49796_(5, 0, 5, 11, 1, 11), m_49796_(5, 13, 5, 11, 14, 11), m_49796_(6, 1, 6, 10, 13, 10));

    public CakeTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_213898_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource random) {
        // The tick is skipped unless the area within one block is loaded, so reading the block
        // above stays inside loaded chunks.
        if (serverLevel.isAreaLoaded(blockPos, 1)) {
            BlockPos posAbove = blockPos.m_7494_();
            BlockState aboveState = serverLevel.m_8055_(posAbove);
            // One chance in three per random tick. A cake with bites 3 drops to 2, and one at 0 is
            // left as it is.
            if(random.m_188503_(3) == 0){
                int bites = 0;
                if(aboveState.m_60734_() instanceof CakeBlock){
                    bites = aboveState.m_61143_(BlockStateProperties.f_61412_);
                }
                // The PieBlock checks run only when the flag is set, so that class is only touched
                // when the compat is active.
                if(CompatHandler.farmersDelight){
                    if(aboveState.m_60734_() instanceof PieBlock){
                        bites = aboveState.m_61143_(PieBlock.BITES);
                    }
                }
                // bites stays 0 for any other block above, so nothing is changed and no particles
                // are sent.
                if(bites > 0){
                    if(aboveState.m_60734_() instanceof CakeBlock){
                        serverLevel.m_46597_(posAbove, aboveState.m_61124_(BlockStateProperties.f_61412_, bites - 1));
                    }
                    if(CompatHandler.farmersDelight){
                        if(aboveState.m_60734_() instanceof PieBlock){
                            serverLevel.m_46597_(posAbove, aboveState.m_61124_(PieBlock.BITES, bites - 1));
                        }
                    }
                    // Eight particles rise just above the top face, sent to the players by the
                    // server.
                    serverLevel.m_8767_(ParticleTypes.f_123748_, blockPos.m_123341_() + 0.5D, blockPos.m_123342_() + 1.35D, blockPos.m_123343_() + 0.5D, 8, 0.25D, 0.125D, 0.25D, 0.05D);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState blockState, BlockGetter getter, BlockPos blockPos, CollisionContext context) {
        return SHAPE;
    }
}
