/*
 * Declares the mod's item tag keys, each built under the makit_better namespace by itemTag;
 * PlayerMixin's death handling reads CHEAP_ITEM, NORMAL_ITEM and EXPANSIVE_ITEM.
 */
package com.synoto.makit_better.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class MKBTags {
    public static final TagKey<Item> NO_UNBREAK = itemTag("no_unbreak");
    public static final TagKey<Item> CHEAP_ITEM = itemTag("cheap_item");
    public static final TagKey<Item> NORMAL_ITEM = itemTag("normal_item");
    public static final TagKey<Item> EXPANSIVE_ITEM = itemTag("expansive_item");
    public static final TagKey<Item> TWISTING_VINES = itemTag("twisting_vines");

    /**
     * Builds the key makit_better:<name>, so "cheap_item" becomes makit_better:cheap_item.
     */
    private static TagKey<Item> itemTag(String name) {
        return ItemTags.create(new ResourceLocation("makit_better", name));
    }
}
