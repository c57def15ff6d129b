package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.renderers.item.MKBItemRenderProperties;
import com.synoto.makit_better.init.MKBItems;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

/**
 * Shield repaired with coral gold, whose static helper sends a blocked projectile back.
 */
public class CoralShieldItem extends ShieldItem {
    public CoralShieldItem(Item.Properties prop) {
        super(prop);
    }

    /**
     * The blocked projectile now belongs to the blocker and flies back the way it came, so it can
     * hit whoever shot it.
     */
    public static void counterattack(Projectile projectile, LivingEntity blocker) {
        if (blocker.m_9236_().f_46443_) return;
        // The owner is set to the blocker before the velocity is flipped, so the returning
        // projectile counts as the blocker's.
        projectile.m_5602_(blocker);
        // Scaling by -1 keeps the speed and reverses the direction: a velocity of (0.5, 0, -1.2)
        // becomes (-0.5, 0, 1.2).
        projectile.m_20256_(projectile.m_20184_().m_82490_(-1.0D));
    }

    /**
     * Coral gold ingots are the only repair material.
     */
    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return repair.m_150930_(MKBItems.CORAL_GOLD_INGOT.get());
    }

    /**
     * On the client, drawing is handed to MKBItemRenderProperties.
     */
    @OnlyIn(Dist.CLIENT)
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new MKBItemRenderProperties());
    }
}
