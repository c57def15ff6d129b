/*
 * Block backed by an ActiveArmorStorageBlockEntity. Using it on the server opens that entity's
 * screen. Replacing it with a different block spills the entity's contents. A ticker runs the
 * entity's repairTick. Each handler fetches the entity again by position and checks its type
 * before casting.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.blocks.entity.ActiveArmorStorageBlockEntity;
import com.synoto.makit_better.init.MKBBlockEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class ActiveArmorStorageBlock extends BaseEntityBlock {

    public ActiveArmorStorageBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ActiveArmorStorageBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // MODEL makes the block draw through its normal block model; BaseEntityBlock otherwise
        // reports INVISIBLE.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The client only reports SUCCESS. The screen is opened from the server branch, where the
        // player can be cast to ServerPlayer.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity blockEntity = level.m_7702_(blockPos);
            if (blockEntity instanceof ActiveArmorStorageBlockEntity) {
                ActiveArmorStorageBlockEntity armorStorageBlockEntity = (ActiveArmorStorageBlockEntity) blockEntity;
                NetworkHooks.openScreen((ServerPlayer) player, armorStorageBlockEntity, blockPos);
            }
            // CONSUME is returned even when no storage entity is found at the position.
            return InteractionResult.CONSUME;
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the new state is a different block, so state-only changes keep the
        // inventory; super is also called only in that case.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(pos);
            if (blockentity instanceof ActiveArmorStorageBlockEntity) {
                // The stored items are spilled at pos before super removes the block entity.
                Containers.m_19002_(level, pos, (ActiveArmorStorageBlockEntity) blockentity);
                level.m_46717_(pos, this);
            }

            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return m_152132_(blockEntityType, MKBBlockEntityTypes.ACTIVE_ARMOR_STORAGE.get(), (tickLevel, tickPos, tickState, tickEntity) ->
                ActiveArmorStorageBlockEntity.repairTick(tickLevel, tickPos, tickState, (ActiveArmorStorageBlockEntity) tickEntity));
    }
}
