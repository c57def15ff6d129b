/*
 * On use, this item plays a throw sound and spawns a SnowballWithStone given the used stack. It
 * takes one item unless the player's f_35937_ ability is set. The projectile is created only when
 * level.f_46443_ is false, while the sound, statistic and item use run on both sides.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.projectile.SnowballWithStone;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SnowballWithStoneItem extends Item {
    public SnowballWithStoneItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Pitch is 0.4 over a random value in 0.8 to 1.2, so it lies from about 0.33 up to 0.5.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F,
                0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            SnowballWithStone snowball = new SnowballWithStone(level, player);
            // m_37446_ receives the stack before it is shrunk below, while the count is still
            // unchanged.
            snowball.m_37446_(itemStack);
            // Speed factor 2.0 with 0.75 as the last argument, from the player's m_146909_ and
            // m_146908_ angles.
            snowball.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.0F, 0.75F);
            level.m_7967_(snowball);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_)
            itemStack.m_41774_(1);
        // level.m_5776_() is passed as the result's flag along with the possibly shrunk stack.
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
