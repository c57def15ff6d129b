/*
 * Sword whose use starts a 200-tick cooldown on itself and, from the main hand when
 * level.m_5776_() is false, fires a SweetBullet created with 5.0. The held stack is returned
 * unchanged either way.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.projectile.SweetBullet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SweetKnifeItem extends SwordItem {
    public SweetKnifeItem(Tier tier, int attackBonus, float speed, Properties properties) {
        super(tier, attackBonus, speed, properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // The cooldown is set before the hand and side check, so off-hand use also starts the
        // 200-tick wait without firing.
        player.m_36335_().m_41524_(this, 200);

        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            SweetBullet bullet = new SweetBullet(level, player, 5.0F);
            // Speed factor 2.5 with a last argument of 0.0, where the snowball and arrow here pass
            // 0.75.
            bullet.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 0.0F);
            level.m_7967_(bullet);
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
