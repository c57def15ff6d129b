/*
 * Throwable item: using it plays a throw sound and records the use statistic, and only off the
 * client side it spawns a CoralStar projectile that is given the held stack. Afterwards one item
 * is removed from the stack unless the player's abilities flag f_35937_ is set.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.projectile.CoralStar;
import com.synoto.makit_better.init.MKBSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CoralStarItem extends Item {
    public CoralStarItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The pitch is 0.8 / (0.2..0.6), which gives roughly 1.33 to 4.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                MKBSounds.CORAL_STAR_THROWN.get(), SoundSource.NEUTRAL,
                0.5F, 0.8F / (level.m_213780_().m_188501_() * 0.4F + 0.2F));
        // Only the non-client side creates the entity; the client just plays the sound and updates
        // the stack.
        if (!level.f_46443_) {
            CoralStar coralStar = new CoralStar(level, player);
            coralStar.m_37446_(itemstack);
            // The projectile is launched along the player's current pitch and yaw, with a velocity
            // of 1.0 and a spread of 0.1.
            coralStar.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.0F, 0.1F);
            level.m_7967_(coralStar);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
