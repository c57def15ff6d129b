/*
 * Defines a drinkable item that, when finished, picks one of the drinker's active effects at
 * random and changes its duration by a stored modifier. It then fires advancement and stat
 * triggers and hands back a container item. Use lasts 30 ticks with the drink animation, and
 * m_7203_ passes the start of use to ItemUtils.
 */
package com.synoto.makit_better.items;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CherryFoodItem extends Item {
    /**
     * This scales the duration change: it is times 60 ticks added for effects that pass m_19486_,
     * and times 80 removed for the rest.
     */
    private final int effectModifier;

    public CherryFoodItem(Properties properties, int modifier) {
        super(properties);
        this.effectModifier = modifier;
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        super.m_5922_(stack, level, entity);
        Object[] array = entity.m_21220_().toArray();
        if (array.length > 0) {
            // The index from m_188503_(array.length) picks one effect uniformly; an entity with no
            // effects skips this block.
            MobEffectInstance instance = (MobEffectInstance) array[entity.m_217043_().m_188503_(array.length)];
            int amplifier = instance.m_19564_();
            int duration = instance.m_19557_();
            // With a modifier of 2, a 100-tick effect becomes 220 if m_19486_ holds, or -60
            // otherwise.
            if(instance.m_19544_().m_19486_()) duration += this.effectModifier*60; else duration -= this.effectModifier*80;
            // The old instance is removed first and re-added only when the new duration is
            // positive, keeping the same amplifier, so a result at or below 0 ends the effect.
            entity.m_21195_(instance.m_19544_());
            if(duration > 0) { entity.m_7292_(new MobEffectInstance(instance.m_19544_(), duration, amplifier)); }
        }
        if (entity instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, stack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        // An emptied stack is replaced outright by the container. Otherwise the container goes
        // into the inventory, or is dropped when m_36054_ fails, unless the player's f_35937_
        // ability is set.
        if (stack.m_41619_())
            return new ItemStack(Items.f_42590_);
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            ItemStack itemStack = new ItemStack(Items.f_42590_);
            if (!player.m_150109_().m_36054_(itemStack))
                player.m_36176_(itemStack, false);
        }
        return stack;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 30;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.DRINK;
    }


    @Override
    public @NotNull SoundEvent m_6023_() {
        return SoundEvents.f_11970_;
    }

    @Override
    public @NotNull SoundEvent m_6061_() {
        return SoundEvents.f_11970_;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }
}
