/*
 * Arrow item whose shooting hook returns a new RoseArrow tied to the shooter. Its isInfinite test
 * looks only at the bow's enchantment, never at the arrow stack or the player. RoseTearItem casts
 * ammo to this class and calls isInfinite to decide whether a shot keeps its arrow.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.projectile.RoseArrow;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class RoseArrowItem extends ArrowItem {
    public RoseArrowItem(Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow m_6394_(@NotNull Level level, @NotNull ItemStack itemStack, LivingEntity livingEntity) {
        return new RoseArrow(level, livingEntity);
    }

    @Override
    public boolean isInfinite(@NotNull ItemStack stack, ItemStack bow, @NotNull Player player) {
        // Any level of Enchantments.f_44952_ on the bow, 1 or higher, gives true. An unenchanted
        // bow gives false.
        return EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44952_, bow) > 0;
    }
}
