/*
 * On m_5922_, a Player entity receives CurseOfResentmentEffect.applyEffect with 1 and 6, and only
 * after that is m_5584_ called on the entity to produce the returned stack; any other entity skips
 * the effect.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.effects.CurseOfResentmentEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class WildSoulBerriesItem extends Item {
    public WildSoulBerriesItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack itemStack, @NotNull Level level,
                                      @NotNull LivingEntity entity) {
        if (entity instanceof Player) {
            CurseOfResentmentEffect.applyEffect(entity, 1, 6);
        }
        return entity.m_5584_(level, itemStack);
    }
}
