package com.synoto.makit_better.items;

import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;

/**
 * A fishing rod of coral. Its "cast" item property turns on while its holder has a hook out.
 */
public class CoralWhisperItem extends FishingRodItem {
    /**
     * All rod behaviour is inherited. Only the item properties differ.
     */
    public CoralWhisperItem(Item.Properties properties) {
        super(properties);
    }
}
