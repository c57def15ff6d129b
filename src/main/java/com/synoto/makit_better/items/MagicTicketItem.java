/*
 * Consumable item that, off the client side, spawns 10 MagicGift entities fanned out in front of
 * the player, each with a random float and a random velocity. One ticket is then removed unless
 * the abilities flag f_35937_ is set. On the client, use instead plays a sound and returns a
 * different result holder.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.otehr.MagicGift;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MagicTicketItem extends Item {
    public MagicTicketItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        // Returns true for every stack, whatever it holds.
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.f_46443_) {
            for (int i = 0; i < 10; i++) {
                MagicGift gift = new MagicGift(level, player, player.m_217043_().m_188501_());
                // The yaw is converted to radians and negated, so sin and cos give the horizontal
                // facing direction.
                float yaw = -player.m_146908_()* (float)Math.PI/180;
                // The random 0..1 maps to -1/6..1/6 of π, so each gift turns within ±30° of
                // facing.
                float yRot = (player.m_217043_().m_188501_() / 3f - 1/6f)* (float)Math.PI ;
                // The vertical component is a Gaussian times 0.1, shifted down by 0.08.
                double yMove = player.m_217043_().m_188583_() * 0.1f - 0.08f;

                // The speed scale is 0.05 to 0.30 per gift.
                gift.m_246865_(new Vec3(Math.sin(yaw),
                        yMove, Math.cos(yaw)).m_82524_(yRot)
                        .m_82490_(0.05f + player.m_217043_().m_188501_() * 0.25f));
                level.m_7967_(gift);
            }
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
                // An emptied stack is also removed from the inventory.
                if (itemStack.m_41619_()) {
                    player.m_150109_().m_36057_(itemStack);
                }
            }
            return InteractionResultHolder.m_19090_(itemStack);
        }
        level.m_6269_(player, player, SoundEvents.f_11887_,
                SoundSource.PLAYERS, 1, 2.0f);
        return InteractionResultHolder.m_19098_(itemStack);
    }
}
