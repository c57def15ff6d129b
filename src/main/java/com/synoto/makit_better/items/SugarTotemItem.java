package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.SugarElf;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Item that releases a SugarElf at eye height, moving forward at half a block per tick.
 */
public class SugarTotemItem extends Item {
    public SugarTotemItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        // Runs on both sides with no client check, so the client also builds an elf.
        SugarElf elf = new SugarElf(pLevel, pPlayer.m_20185_(), pPlayer.m_20188_(), pPlayer.m_20189_());
        pLevel.m_7967_(elf);
        // Velocity is set after the entity is added to the world.
        elf.m_246865_(pPlayer.m_20252_(0).m_82490_(0.5D));
        if (!pPlayer.m_150110_().f_35937_)
            stack.m_41774_(1);
        return InteractionResultHolder.m_19096_(stack);
    }
}
