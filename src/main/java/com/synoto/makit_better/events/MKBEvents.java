/*
 * Adds ten fixed trades to the alchemist villager profession, two per level from 1 to 5, when
 * Forge builds that profession's trade table. Each listing is a lambda that ignores the trader and
 * random source, so every alchemist gets identical offers. Three small helpers build the item
 * stacks: one makes emeralds, and the others take a count or default it to 1.
 */
package com.synoto.makit_better.events;

import com.synoto.makit_better.entities.villager.MKBVillagers;
import com.synoto.makit_better.init.MKBItems;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the default Forge game bus, where VillagerTradesEvent is posted per profession.
 */
@Mod.EventBusSubscriber(modid = "makit_better")
public class MKBEvents {

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // The event fires for every profession, so other professions pass through unchanged.
        if (event.getType() == MKBVillagers.ALCHEMIST.get()) {
            // The map's keys are villager levels, and its lists are appended to in place rather
            // than replaced.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // The values after the stacks are max uses, villager XP and price multiplier. Here 13
            // emeralds buy one ROSE_CORE, the trade can be used 4 times before restocking, and it
            // gives 6 XP.
            trades.get(1).add((trader, rand) -> new MerchantOffer(EmeraldStack(13), newStack(MKBItems.ROSE_CORE.get()), 4, 6, 0.25F));
            trades.get(1).add((trader, rand) -> new MerchantOffer(newStack(Items.f_42417_, 3), EmeraldStack(8), 4, 2, 0.25F));
            // In the three-stack form both leading stacks are paid. This trade costs 21 emeralds
            // plus 2 AURIFEROMETEORITE_INGOT and yields one HEART_OF_METEORITE_FIRE.
            trades.get(2).add((trader, rand) -> new MerchantOffer(EmeraldStack(21), newStack(MKBItems.AURIFEROMETEORITE_INGOT.get(), 2), newStack(MKBItems.HEART_OF_METEORITE_FIRE.get()), 2, 18, 0.1F));
            trades.get(2).add((trader, rand) -> new MerchantOffer(EmeraldStack(17), newStack(MKBItems.BLOOD_GOLD_INGOT.get()), newStack(MKBItems.UNHOLY_RIBBON.get()), 1, 16, 0.1F));
            trades.get(3).add((trader, rand) -> new MerchantOffer(newStack(MKBItems.ROSE_CORE.get()), EmeraldStack(9), 4, 8, 0.2F));
            trades.get(3).add((trader, rand) -> new MerchantOffer(newStack(Items.f_42417_, 3), EmeraldStack(10), 4, 4, 0.2F));
            trades.get(4).add((trader, rand) -> new MerchantOffer(newStack(Items.f_42716_), EmeraldStack(20), newStack(MKBItems.CORAL_STAR.get()), 1, 10, 0.2F));
            trades.get(4).add((trader, rand) -> new MerchantOffer(EmeraldStack(25), newStack(MKBItems.BLACKBLOOD_CLOT.get()), 1, 10, 0.2F));
            // Level 5 is the top villager level, so these trades grant 0 XP.
            trades.get(5).add((trader, rand) -> new MerchantOffer(EmeraldStack(5), newStack(Items.f_42417_, 3), newStack(Items.f_42415_, 2), 1, 0, 0.2F));
            trades.get(5).add((trader, rand) -> new MerchantOffer(EmeraldStack(8), newStack(Items.f_42417_, 4), newStack(Items.f_42419_), 1, 0, 0.2F));
        }
    }

    private static ItemStack EmeraldStack(int num) {
        return new ItemStack(Items.f_42616_, num);
    }

    private static ItemStack newStack(Item object, int num) {
        return new ItemStack(object, num);
    }

    /**
     * Single-item overload; the counted form above is used wherever a trade needs more than one.
     */
    private static ItemStack newStack(Item object) {
        return new ItemStack(object, 1);
    }

}
