/*
 * Treats the bag's durability as stored air. Using it moves remaining durability into the player's
 * air supply. When no air is drawn, it refills by lowering its damage if the block at eye height
 * is one of two listed blocks.
 */
package com.synoto.makit_better.items;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class BreathingBagItem extends Item {
    public BreathingBagItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        final ItemStack itemStack = player.m_21120_(hand);
        // Remaining durability and missing air are counted in the same units, so one point of
        // damage buys one unit of air.
        final int durable = itemStack.m_41776_() - itemStack.m_41773_();
        final int airConsumed = player.m_6062_() - player.m_20146_();
        final int eyeHeight = Mth.m_14167_(player.m_20192_());
        final Block eyeBlock = world.m_8055_(player.m_20097_().m_6630_(eyeHeight)).m_60734_();
        if (airConsumed > 0 && durable > 0) {
            // When the bag holds less than is missing, it empties fully: 100 missing with 60 left
            // spends 60 and adds 60 air; otherwise it spends exactly what is missing and tops air
            // up to the maximum.
            if (airConsumed > durable) {
                itemStack.m_220157_(durable, world.m_213780_(), player instanceof ServerPlayer ? (ServerPlayer) player : null);
                player.m_20301_(player.m_20146_() + durable);
            } else {
                itemStack.m_220157_(airConsumed, world.m_213780_(), player instanceof ServerPlayer ? (ServerPlayer) player : null);
                player.m_20301_(player.m_6062_());
            }
            return InteractionResultHolder.m_19090_(itemStack);
        }
        // This is reached only when no air is missing or the bag is empty; a refill removes 36 or
        // 12 damage depending on the block and stops at 0, so damage 20 in the first block becomes
        // 0.
        if ((eyeBlock.equals(Blocks.f_50016_) || eyeBlock.equals(Blocks.f_50628_)) && itemStack.m_41773_() > 0) {
            final int damage = itemStack.m_41773_() - (eyeBlock.equals(Blocks.f_50016_) ? 36 : 12);
            itemStack.m_41721_(Math.max(damage, 0));
            return InteractionResultHolder.m_19090_(itemStack);
        }
        return InteractionResultHolder.m_19100_(itemStack);
    }

    public static boolean Filled(ItemStack stack) {
        // This is true while any durability remains, that is, while damage is below the maximum.
        return stack.m_41773_() < stack.m_41776_();
    }
}
