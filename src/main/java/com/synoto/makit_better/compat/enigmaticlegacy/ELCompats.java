/*
 * Holds the deferred registers this mod fills under the companion mod's own namespace, so its
 * entries get IDs in that namespace. CompatHandler attaches them to the event bus only when that
 * mod is loaded.
 */
package com.synoto.makit_better.compat.enigmaticlegacy;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ELCompats {
    public static class ELItems {
        /**
         * Entries are built by the constructor references only when the registry event runs.
         */
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "enigmaticlegacy");

        public static final RegistryObject<Item> ROSE_GOLDEN_RING = ITEMS.register("rose_golden_ring", RoseGoldenRingItem::new);
        public static final RegistryObject<Item> CHARM_OF_BLOOD = ITEMS.register("charm_of_blood", CharmOfBloodItem::new);
    }

    public static class ELBlocks {
        public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "enigmaticlegacy");
    }
}
