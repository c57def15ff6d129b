// Stand-in for Minecraft's MerchantOffer: a villager trade (costs, result, uses, xp, price multiplier).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }

    /**
     * Unlike Minecraft, this keeps only the first cost and the result, and the other arguments are
     * dropped.
     */
    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
    }

    // getBaseCostA
    public ItemStack m_45352_() {
        return baseCostA;
    }

    // getResult
    public ItemStack m_45368_() {
        return result;
    }
}
