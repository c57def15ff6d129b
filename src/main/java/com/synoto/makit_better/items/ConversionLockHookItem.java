/*
 * Lets the item turn a block of Blocks.f_50325_ (a TrappedChestBlock) into a default-state block
 * of Blocks.f_50087_ at the same position, keeping its facing. m_6225_ reads the clicked block and
 * captures its facing. It then creates a new chest block entity for the replacement state and
 * passes both block entities to a static ChestBlockEntity method. After that it places the block
 * and registers the new entity. Sound, durability loss and particles follow, and any other block
 * falls through to the parent Item handling.
 */
package com.synoto.makit_better.items;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.TrappedChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ConversionLockHookItem extends Item {
    public ConversionLockHookItem(Properties properties) {
        // The builder calls run before super, so every instance shares the same property values (1
        // and 16) and cannot be repaired.
        super(properties.m_41487_(1).m_41503_(16).setNoRepair());
    }

    public InteractionResult m_6225_(UseOnContext context) {
        // Get context values
        Level level = context.m_43725_();
        ItemStack itemStack = context.m_43722_();
        BlockPos clickedPos = context.m_8083_();
        BlockState blockState = level.m_8055_(clickedPos);
        Block block = blockState.m_60734_();
        // The particle is built from the clicked state before any replacement, so the burst uses
        // the original block's appearance.
        BlockParticleOption particle = new BlockParticleOption(ParticleTypes.f_123794_, blockState);
        // Convert Chests
        if (block == Blocks.f_50325_ && block instanceof TrappedChestBlock trapped) {
            // Facing is captured up front because the replacement starts from a default state,
            // which would otherwise lose it.
            Direction direction = blockState.m_61143_(ChestBlock.f_51478_);
            ChestBlockEntity trappedBlockEntity = trapped.m_153066_().m_58949_(level, clickedPos);
            BlockState defaulted = Blocks.f_50087_.m_49966_();
            defaulted.m_61124_(ChestBlock.f_51478_, direction);
            // A fresh entity is created for the new state, but it is not part of the level until
            // it is registered below.
            ChestBlockEntity blockEntity = ((ChestBlock) defaulted.m_60734_()).m_153066_().m_155264_(clickedPos, defaulted);
            Player player = context.m_43723_();
            // The block is swapped only when both entities exist; otherwise it stays as it was,
            // yet the sound, durability loss and particles below still run.
            if (trappedBlockEntity != null && blockEntity != null) {
                trappedBlockEntity.m_59640_(player);
                ChestBlockEntity.m_59103_(trappedBlockEntity, blockEntity);
                // Flag 2 sends the change to clients, and the facing is re-applied to the default
                // state here.
                level.m_7731_(clickedPos, defaulted.m_61124_(ChestBlock.f_51478_, direction), 2);
                // The entity's cached state is set to the same faced state so that it matches the
                // block just placed.
                blockEntity.m_155250_(defaulted.m_61124_(ChestBlock.f_51478_, direction));
                level.m_151523_(blockEntity);
            }
            // Play Sound effect
            if (player != null) {
                // The pitch lands between 1.8 and 2.0.
                level.m_5594_(player, clickedPos, SoundEvents.f_11748_, SoundSource.BLOCKS, 1,
                        (float) (1.8F + Math.random() * 0.2F));
                // Consume durability
                itemStack.m_41622_(player.m_217043_().m_188503_(8) + 1,
                        player, holder -> holder.m_21190_(player.m_7655_()));
            }
            if (level.f_46443_) {
                // Particles are spawned only on the client side, with 4 to 7 per spawn.
                ParticleUtils.m_216313_(level, clickedPos, particle, UniformInt.m_146622_(4, 7));
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return super.m_6225_(context);
    }
}
