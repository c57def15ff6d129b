// Stand-in for Minecraft's ArrowItem: ammunition that makes an arrow entity.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }

    // createArrow
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // The game also sets the arrow's effects from the stack; this stub does not.
        return new Arrow(level, shooter);
    }

    // Forge: isInfinite
    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
        int infinity = EnchantmentHelper.m_44843_(Enchantments.f_44952_, bow);
        return infinity > 0 && this.getClass() == ArrowItem.class;
    }
}
