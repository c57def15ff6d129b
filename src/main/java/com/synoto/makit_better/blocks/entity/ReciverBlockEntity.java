/*
 * Block entity with no state of its own whose static tick, when its level check passes, hands
 * control back to the ReceiverBlock's m_213897_ method.
 */
package com.synoto.makit_better.blocks.entity;

import com.synoto.makit_better.blocks.ReceiverBlock;
import com.synoto.makit_better.init.MKBBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ReciverBlockEntity extends BlockEntity {

    public ReciverBlockEntity(BlockPos pos, BlockState state) {
        super(MKBBlockEntityTypes.RECEIVER.get(), pos, state);
    }

    public static <T extends BlockEntity> void tick(Level levelIn, BlockPos pos, BlockState state, T blockEntity) {
        // Uses the entity's own level rather than levelIn, which must fail m_5776_ because it is
        // cast to ServerLevel; the state's block must be a ReceiverBlock or that cast throws.
        if (blockEntity.m_58904_() != null && !blockEntity.m_58904_().m_5776_()) {
            Level level = blockEntity.m_58904_();
            ((ReceiverBlock) blockEntity.m_58900_().m_60734_()).m_213897_(blockEntity.m_58900_(), (ServerLevel) level, blockEntity.m_58899_(), level.m_213780_());
        }
    }


}
