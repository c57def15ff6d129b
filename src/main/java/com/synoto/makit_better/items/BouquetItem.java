/*
 * Lets a bouquet win back a villager whose m_35532_ value for the player is negative. On the
 * server it adds MINOR_POSITIVE gossip of 10 keyed by the player's m_20148_, plays a sound and
 * fires a reputation event. It then broadcasts entity event 14 and calls m_41774_(1) on the stack.
 */
package com.synoto.makit_better.items;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class BouquetItem extends Item {
    public BouquetItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6880_(@NotNull ItemStack itemStack, Player player, @NotNull LivingEntity living, @NotNull InteractionHand hand) {
        // All three tests must hold; a zero or positive value, a non-villager, or a level that is
        // not a ServerLevel falls through to the default interaction.
        if (living instanceof Villager villager && villager.m_9236_() instanceof ServerLevel serverLevel && villager.m_35532_(player)<0) {
            villager.m_35517_().m_26191_(player.m_20148_(), GossipType.MINOR_POSITIVE, 10);
            serverLevel.m_5594_(player, villager.m_20183_(), SoundEvents.f_12508_, SoundSource.AMBIENT, 1.0F, 1.0F);
            serverLevel.m_8670_(ReputationEventType.f_26989_, player, villager);
            serverLevel.m_7605_(villager, (byte)14);
            itemStack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        return super.m_6880_(itemStack, player, living, hand);
    }

}
