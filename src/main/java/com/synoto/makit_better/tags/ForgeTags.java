package com.synoto.makit_better.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Tags in the shared "forge" namespace, so items from other mods that join these tags are
 * accepted as well.
 */
public class ForgeTags {
    /**
     * Gives the id forge:tools/axes.
     */
    public static final TagKey<Item> AXES = forgeItemTag("tools/axes");
    public static final TagKey<Item> TWISTING_VINES = forgeItemTag("twisting_vines");

    /**
     * The namespace is always "forge". For example, "twisting_vines" gives forge:twisting_vines.
     */
    private static TagKey<Item> forgeItemTag(String name) {
        return ItemTags.create(new ResourceLocation("forge", name));
    }
}
