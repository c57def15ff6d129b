// Stand-in for Minecraft's DamageEnchantment: sharpness, smite and bane of arthropods by type index.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;

/**
 * Bane of arthropods (type 2) applies no slowness after an attack here, because doPostAttack is
 * not overridden, while Minecraft slows arthropod targets.
 */
public class DamageEnchantment extends Enchantment {
    private static final int[] MIN_COST = new int[]{1, 5, 5};
    private static final int[] LEVEL_COST = new int[]{11, 8, 8};
    private static final int[] LEVEL_COST_SPAN = new int[]{20, 20, 20};
    // type
    public final int f_44621_;

    public DamageEnchantment(Enchantment.Rarity rarity, int type, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
        this.f_44621_ = type;
    }

    @Override
    public int m_6183_(int level) {
        return MIN_COST[f_44621_] + (level - 1) * LEVEL_COST[f_44621_];
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + LEVEL_COST_SPAN[f_44621_];
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public float m_7335_(int level, MobType mobType) {
        if (f_44621_ == 0) return 1.0F + Math.max(0, level - 1) * 0.5F;
        if (f_44621_ == 1 && mobType == MobType.f_21641_) return level * 2.5F;
        if (f_44621_ == 2 && mobType == MobType.f_21642_) return level * 2.5F;
        return 0.0F;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        return !(other instanceof DamageEnchantment);
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof AxeItem || super.m_6081_(stack);
    }
}
