/*
 * The mod's tool tiers, as ForgeTier constants. Each one pairs numeric stats with a block tag and
 * a repair-ingredient supplier, so a registry item is resolved only when the supplier is called.
 */
package com.synoto.makit_better.items.properities;

import com.synoto.makit_better.init.MKBItems;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class MKBItemTiers {
    /**
     * The arguments are, in order: level, max uses, speed, attack damage bonus, enchantment value,
     * tag and repair supplier.
     */
    public static final ForgeTier TITANIUM_ALLOY = new ForgeTier(3, 1863, 12f, 3f, 15,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(MKBItems.TITANIUM_ALLOY_INGOT.get()));
    /**
     * GREEDIST repairs with a vanilla Items entry rather than a mod ingot.
     */
    public static final ForgeTier GREEDIST = new ForgeTier(3, 1046, 12f, 3f, 25,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(Items.f_42110_));

    /**
     * SUGAR_STEEL has only 72 uses, far fewer than any other tier here.
     */
    public static final ForgeTier SUGAR_STEEL = new ForgeTier(2, 72, 12f, 1.5f, 20,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(MKBItems.SUGAR_STEEL_INGOT.get()));
    public static final ForgeTier PRISMARINE = new ForgeTier(2, 427, 12f, 2.5f, 16,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(Items.f_42695_));

    /**
     * AURIFEROMETEORITE is the only tier at level 4 and has the highest damage bonus, 4.5.
     */
    public static final ForgeTier AURIFEROMETEORITE = new ForgeTier(4, 1574, 12f, 4.5f, 24,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(MKBItems.AURIFEROMETEORITE_INGOT.get()));

    /**
     * CORAL_GOLD has the highest speed here, 15.
     */
    public static final ForgeTier CORAL_GOLD = new ForgeTier(3, 874, 15f, 3.5f, 20,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(MKBItems.CORAL_GOLD_INGOT.get()));

    /**
     * POPLAR is the only tier below 12 speed and uses a third block tag.
     */
    public static final ForgeTier POPLAR = new ForgeTier(2, 121, 8.0F, 1.0F, 12,
            BlockTags.f_144286_, () -> Ingredient.m_43929_(MKBItems.POPLAR_BARK.get()));
}
