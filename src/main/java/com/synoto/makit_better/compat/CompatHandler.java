/*
 * Detects once, when the class loads, which of three companion mods are present, and registers
 * this mod's extra content for each present one onto the mod event bus. The flags are fixed for
 * the whole session, so register must run during mod construction, before registry events fire,
 * for its entries to exist.
 */
package com.synoto.makit_better.compat;

import com.synoto.makit_better.compat.enigmaticlegacy.ELCompats;
import com.synoto.makit_better.compat.farmersdelight.FDCompats;
import com.synoto.makit_better.compat.twilightforest.TFCompats;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

public class CompatHandler {
    public static ModList mods = ModList.get();
    public static final boolean twilightforest = mods.isLoaded("twilightforest");
    public static final boolean enigmaticlegacy = mods.isLoaded("enigmaticlegacy");
    public static final boolean farmersDelight = mods.isLoaded("farmersdelight");
    /**
     * True when at least one of the three companion mods is loaded.
     */
    public static final boolean hasCompat = twilightforest || enigmaticlegacy || farmersDelight;

    public static void register(IEventBus modEventBus) {
        if (twilightforest) {
            TFCompats.TFItems.ITEMS.register(modEventBus);
        }
        if (enigmaticlegacy) {
            ELCompats.ELItems.ITEMS.register(modEventBus);
            ELCompats.ELBlocks.BLOCKS.register(modEventBus);
        }
        if (farmersDelight) {
            FDCompats.FDItems.ITEMS.register(modEventBus);
            FDCompats.FDBlocks.BLOCKS.register(modEventBus);
            FDCompats.FDEffects.EFFECTS.register(modEventBus);
        }
    }
}
