/*
 * Plain block whose outline is a fixed three-part shape: a full-width base, a narrower waist and a
 * full-width top.
 */
package com.synoto.makit_better.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AlchemyTableBlock extends Block {
    /**
     * In sixteenths of a block: the base runs 0–2 high and the waist is inset one unit per side
     * from 2 to 5. The top spans 5 to 11, so the table stands 11/16 tall.
     */
    protected static final VoxelShape SHAPE = Shapes.m_83124_(m_49796_(0, 0, 0, 16, 2, 16),
            m_49796_(1, 2, 1, 15, 5, 15), m_49796_(0, 5, 0, 16, 11, 16));

    public AlchemyTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState blockState, BlockGetter getter, BlockPos blockPos, CollisionContext context) {
        return SHAPE;
    }
}
