// Stand-in for Enigmatic Legacy's ItemBaseCurio: a single-stack item worn in a curio slot.
package com.aizistral.enigmaticlegacy.items.generic;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public abstract class ItemBaseCurio extends Item implements ICurioItem {
    public ItemBaseCurio(Properties properties) {
        super(properties);
    }

    public static Properties getDefaultProperties() {
        return new Properties().m_41487_(1);
    }
}
