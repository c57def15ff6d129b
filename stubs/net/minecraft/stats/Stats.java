// Stand-in for Minecraft's Stats: the statistics the mod awards.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    // ITEM_USED
    public static final StatType<Item> f_12982_ = new StatType<>();
    // EAT_CAKE_SLICE
    public static final ResourceLocation f_12942_ = new ResourceLocation("eat_cake_slice");
    // USE_CAULDRON
    public static final ResourceLocation f_12944_ = new ResourceLocation("use_cauldron");
}
