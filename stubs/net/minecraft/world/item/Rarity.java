// Stand-in for Minecraft's Rarity: item rarity tiers.
package net.minecraft.world.item;

public enum Rarity {
    /**
     * Unlike Minecraft's Rarity, there is no COMMON tier.
     */
    UNCOMMON,
    RARE,
    EPIC
}
