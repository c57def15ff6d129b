/*
 * An uncommon DamageEnchantment subclass whose level values step by 8, allowed on axes and on any
 * stack that accepts it. The numeric second argument goes to the parent constructor unchanged.
 */
package com.synoto.makit_better.items.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;

public class TitanSlayerEnchantment extends DamageEnchantment {
    public TitanSlayerEnchantment(EquipmentSlot... slots) {
        super(Rarity.UNCOMMON, 623580, slots);
    }

    /**
     * Level 1 gives 5 and level 3 gives 21.
     */
    public int m_6183_(int enchantmentLevel) {
        return 5 + (enchantmentLevel - 1) * 8;
    }

    /**
     * This is 20 above m_6183_, so level 3 gives 41.
     */
    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 20;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return this.m_6081_(stack) && super.canApplyAtEnchantingTable(stack);
    }

    public boolean m_6081_(ItemStack stack) {
        // Unlike BusterEnchantment, this check does not exclude swords.
        return stack.m_41720_() instanceof AxeItem || stack.canApplyAtEnchantingTable(this);
    }
}
