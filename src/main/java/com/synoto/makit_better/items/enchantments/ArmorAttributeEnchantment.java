/*
 * An armor-category enchantment whose two level-based values are linear in level, the second
 * always 25 above the first. It refuses any other enchantment of its own class, and at the
 * enchanting table it needs both the stack's own check and the parent's check.
 */
package com.synoto.makit_better.items.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ArmorAttributeEnchantment extends Enchantment {
    public ArmorAttributeEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.ARMOR, slots);
    }

    /**
     * Returns false for any ArmorAttributeEnchantment, subclasses and this instance included, and
     * true for every other enchantment.
     */
    public boolean m_5975_(Enchantment enchantment) {
        return !(enchantment instanceof ArmorAttributeEnchantment);
    }

    /**
     * Level 1 gives 20 and level 3 gives 44.
     */
    public int m_6183_(int level) {
        return 8 + level * 12;
    }

    /**
     * This stays 25 above m_6183_ even if a subclass overrides it, so level 1 gives 45.
     */
    public int m_6175_(int level) {
        return this.m_6183_(level) + 25;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return this.m_6081_(stack) && super.canApplyAtEnchantingTable(stack);
    }

    public boolean m_6081_(ItemStack stack) {
        return stack.canApplyAtEnchantingTable(this);
    }
}
