/*
 * A stronger baguette that also sets what it hits on fire and, when eaten, feeds more while
 * wearing less durability than its parent.
 */
package com.synoto.makit_better.compat.farmersdelight;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class ToastBaguetteItem extends BaguetteItem {
    public ToastBaguetteItem(int dmgModifier, float spdModifier, Item.Properties properties) {
        super(dmgModifier, spdModifier, properties);
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity entity, LivingEntity attacker) {
        // Fire is applied, with 6 as its duration argument, before the parent hit logic runs and
        // whatever that logic returns.
        entity.m_20254_(6);
        return super.m_7579_(itemStack, entity, attacker);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_7866_(itemStack), SoundSource.NEUTRAL, 1.0F, 1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4F);
            player.m_36324_().m_38707_(5, 0.8F);
            player.m_146850_(GameEvent.f_157806_);
            itemStack.m_41622_(3, player, (owner) -> owner.m_21190_(player.m_7655_()));
        }
        return itemStack;
    }
}
