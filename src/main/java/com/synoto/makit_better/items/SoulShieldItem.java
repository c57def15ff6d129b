/*
 * Shield item repaired with soul crystals that exposes two static helpers for applying
 * POWER_OF_RESENTMENT. soulStrength raises the effect one amplifier per call up to 4. SonicBlock
 * disables the player's shield and sets amplifier 4 directly. Both give 200 ticks, so every call
 * also resets the duration. On the client it passes MKBItemRenderProperties to Forge for
 * rendering.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.renderers.item.MKBItemRenderProperties;
import com.synoto.makit_better.entities.EntityUtils;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBItems;

import java.util.function.Consumer;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class SoulShieldItem extends ShieldItem {
    public SoulShieldItem(Item.Properties prop) {
        super(prop);
    }

    public static void soulStrength(LivingEntity blocker) {
        MobEffectInstance effectInstance = blocker.m_21124_(MKBEffects.POWER_OF_RESENTMENT.get());
        if (effectInstance != null) {
            // Each call adds one amplifier up to a cap of 4: 0 goes to 1, 3 to 4, and 4 stays 4.
            int amp = Math.min(effectInstance.m_19564_() + 1, 4);
            blocker.m_7292_(new MobEffectInstance(MKBEffects.POWER_OF_RESENTMENT.get(), 200, amp));
        } else blocker.m_7292_(new MobEffectInstance(MKBEffects.POWER_OF_RESENTMENT.get(), 200, 0));
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        // Only SOUL_CRYSTAL stacks repair this shield. The damaged stack is not checked.
        return repair.m_150930_(MKBItems.SOUL_CRYSTAL.get());
    }

    public static void SonicBlock(Player player) {
        // disableShield is given 100, and the effect that follows lands at the same cap
        // soulStrength stops at.
        EntityUtils.disableShield(player, 100);
        player.m_7292_(new MobEffectInstance(MKBEffects.POWER_OF_RESENTMENT.get(), 200, 4));
    }

    @OnlyIn(Dist.CLIENT)
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new MKBItemRenderProperties());
    }
}
