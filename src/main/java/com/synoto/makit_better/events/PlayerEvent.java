/*
 * Raises the critical-hit damage multiplier by 0.3 for each BUSTER level on the item returned by
 * m_21205_, for vanilla critical hits only. With level 2 and vanilla's default of 1.5, the
 * multiplier becomes 2.1.
 */
package com.synoto.makit_better.events;

import com.synoto.makit_better.init.MKBEnchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "makit_better")
public class PlayerEvent {

    @SubscribeEvent
    public static void crit(CriticalHitEvent event) {
        Player player = event.getEntity();
        ItemStack mainHandItem = player.m_21205_();
        int busterLevel = mainHandItem.getEnchantmentLevel(MKBEnchantments.BUSTER.get());
        // Non-critical hits and items with level 0 leave the modifier alone. Adding to the current
        // value keeps changes made by other handlers.
        if (event.isVanillaCritical() && busterLevel > 0) {
            event.setDamageModifier(event.getDamageModifier() + 0.3F * busterLevel);
        }
    }

}
