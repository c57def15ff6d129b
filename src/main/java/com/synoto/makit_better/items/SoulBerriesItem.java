/*
 * Item whose finishing hook weakens CURSE_OF_RESENTMENT on players. An effect at amplifier 1 or
 * less is removed outright. A stronger one is replaced with one at one amplifier lower and 160
 * ticks shorter. Every entity, cursed or not, then gets the parent m_5584_ result for the stack.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.init.MKBEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulBerriesItem extends Item {
    public SoulBerriesItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack itemStack, @NotNull Level level, @NotNull LivingEntity livingEntity) {
        if (livingEntity instanceof Player) {
            MobEffectInstance effectInstance = livingEntity.m_21124_(MKBEffects.CURSE_OF_RESENTMENT.get());
            if (effectInstance != null){
                // At amplifier 1 or below the effect is cleared outright, not dropped to 0.
                if (effectInstance.m_19564_() <= 1) {
                    livingEntity.m_21195_(MKBEffects.CURSE_OF_RESENTMENT.get());
                } else {
                    int amp = effectInstance.m_19564_() - 1;
                    // 8 * 20 is 160 ticks. Amplifier 3 with 400 ticks left becomes amplifier 2
                    // with 240.
                    int duration = effectInstance.m_19557_() - 8 * 20;
                    // The old instance is cleared before the weaker one is added, so the new
                    // amplifier and duration are the ones that remain.
                    livingEntity.m_6234_(MKBEffects.CURSE_OF_RESENTMENT.get());
                    // The duration is floored at 20 ticks. For example, 100 ticks left gives -60,
                    // which is raised to 20.
                    duration = Math.max(duration, 20);
                    livingEntity.m_7292_(new MobEffectInstance(MKBEffects.CURSE_OF_RESENTMENT.get(), duration, amp));
                }
            }
        }
        // This runs whether or not the curse was changed, so the parent's eating result is always
        // returned.
        return livingEntity.m_5584_(level, itemStack);
    }
}
