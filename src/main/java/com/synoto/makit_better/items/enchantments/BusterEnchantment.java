/*
 * A rare weapon-category enchantment that is allowed on axes and on stacks that accept it, but
 * never on sword items. Its level values step by 20, and m_6586_ returns a fixed 2.
 */
package com.synoto.makit_better.items.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BusterEnchantment extends Enchantment {
    public BusterEnchantment(EquipmentSlot... slots) {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, slots);
    }

    /**
     * Level 1 gives 5 and level 2 gives 25; level 0 would give -15.
     */
    public int m_6183_(int enchantmentLevel) {
        return 5 + (enchantmentLevel - 1) * 20;
    }

    /**
     * This is 40 above m_6183_, so level 2 gives 65.
     */
    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 40;
    }

    public int m_6586_() {
        return 2;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return this.m_6081_(stack) && super.canApplyAtEnchantingTable(stack);
    }

    public boolean m_6081_(ItemStack stack) {
        // An axe passes the first test outright, and other items pass only if the stack accepts
        // this enchantment; a SwordItem then fails even if it accepted.
        return (stack.m_41720_() instanceof AxeItem || stack.canApplyAtEnchantingTable(this))
                && !(stack.m_41720_() instanceof SwordItem);
    }
}
