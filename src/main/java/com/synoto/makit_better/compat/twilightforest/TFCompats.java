/*
 * Registers three items under the twilightforest namespace through one DeferredRegister, each
 * built lazily by a supplier with its own m_41503_ value and Rarity.
 */
package com.synoto.makit_better.compat.twilightforest;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TFCompats {

    public static class TFItems {

        /**
         * The suppliers run only after ITEMS is registered with a mod event bus, not when this
         * class loads.
         */
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "twilightforest");

        public static final RegistryObject<Item> CHERRY_FAN = ITEMS.register("cherry_feather_fan", () -> new CherryFanItem(new Item.Properties().m_41503_(1024).m_41497_(Rarity.EPIC)));
        public static final RegistryObject<Item> FURY_OF_NAGA = ITEMS.register("fury_of_naga", () -> new FuryOfNagaItem(new Item.Properties().m_41503_(425).m_41497_(Rarity.UNCOMMON)));
        /**
         * Shares the 1024 m_41503_ value with the fan, and is the only entry that adds m_41486_().
         */
        public static final RegistryObject<Item> CURSE_OF_CINDERS = ITEMS.register("curse_of_cinders", () -> new CurseOfCindersItem(new Item.Properties().m_41503_(1024).m_41497_(Rarity.RARE).m_41486_()));
    }
}
