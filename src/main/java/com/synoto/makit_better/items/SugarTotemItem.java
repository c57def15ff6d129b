/*
 * Using the totem spawns a SugarElf at the player's m_20185_, m_20188_ and m_20189_ position and
 * sets its motion from the player's view scaled by 0.5. One item is used up unless f_35937_ is
 * set.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.SugarElf;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SugarTotemItem extends Item {
    public SugarTotemItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        SugarElf elf = new SugarElf(level, player.m_20185_(), player.m_20188_(), player.m_20189_());
        level.m_7967_(elf);
        // Motion is set after the elf is added: the m_20252_(0) vector times 0.5 goes to
        // m_246865_.
        elf.m_246865_(player.m_20252_(0).m_82490_(0.5D));
        if (!player.m_150110_().f_35937_)
            stack.m_41774_(1);
        return InteractionResultHolder.m_19096_(stack);
    }
}
