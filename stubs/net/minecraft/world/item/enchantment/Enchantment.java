// Stand-in for Minecraft's Enchantment: rarity, category, slots, levels, costs and compatibility.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    private final Rarity rarity;
    // category
    public final EnchantmentCategory f_44672_;

    /**
     * The slots argument is dropped here, while Minecraft keeps it to find the equipped items an
     * enchantment acts through.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
    }

    // getRarity
    public Rarity m_44699_() {
        return rarity;
    }

    // getMaxLevel
    public int m_6586_() {
        return 1;
    }

    // getMinCost
    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    // getMaxCost
    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    // getDamageBonus
    public float m_7335_(int level, MobType mobType) {
        return 0.0F;
    }

    // isCompatibleWith
    public final boolean m_44695_(Enchantment other) {
        return m_5975_(other) && other.m_5975_(this);
    }

    // checkCompatibility
    protected boolean m_5975_(Enchantment other) {
        return this != other;
    }

    // canEnchant
    public boolean m_6081_(ItemStack stack) {
        return f_44672_.m_7454_(stack.m_41720_());
    }

    // doPostAttack
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
    }

    // doPostHurt
    public void m_7675_(LivingEntity target, Entity attacker, int level) {
    }

    // Forge: canApplyAtEnchantingTable
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.canApplyAtEnchantingTable(this);
    }

    public enum Rarity {
        COMMON,
        UNCOMMON,
        RARE,
        VERY_RARE
    }
}

