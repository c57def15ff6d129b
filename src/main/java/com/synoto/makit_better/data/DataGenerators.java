/*
 * Runs when the data generator fires its gather event on the mod bus, and adds each provider under
 * the event's server or client flag, so a run that includes only one side writes only that side's
 * output. The block tag provider is created before the item tag provider because the item tags
 * read the block tags through it. The worldgen provider builds configured and placed features from
 * their bootstrap methods.
 */
package com.synoto.makit_better.data;

import com.synoto.makit_better.init.MKBConfiguredFeatures;
import com.synoto.makit_better.init.MKBPlacedFeatures;

import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the mod's data providers to the generator: server data (recipes, loot, tags, worldgen) and
 * client assets (block states, item models).
 */
@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        var generator = event.getGenerator();
        var output = generator.getPackOutput();
        var lookup = event.getLookupProvider();
        generator.addProvider(event.includeServer(), new RecipeProvider(output));
        // No table names are required, and the single block loot sub-provider is built against the
        // block loot parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(), List.of(new LootTableProvider.SubProviderEntry(BlockLootTables::new, LootContextParamSets.f_81421_))));
        generator.addProvider(event.includeClient(), new BlockStateProvider(output, event.getExistingFileHelper()));
        generator.addProvider(event.includeClient(), new ItemModelProvider(output, event.getExistingFileHelper()));
        // Kept so its contents can be handed to the item tags below, which is why it must be added
        // first.
        MKBBlockTagsProvider blockTags = generator.addProvider(event.includeServer(), new MKBBlockTagsProvider(output, lookup, event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new MKBItemTagsProvider(output, lookup, blockTags.m_274426_(), event.getExistingFileHelper()));
        // Configured features are added first so the placed features' bootstrap can look them up.
        // Only entries in the makit_better namespace are written.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(output, lookup, new RegistrySetBuilder()
                .m_254916_(Registries.f_256911_, MKBConfiguredFeatures::bootstrap)
                .m_254916_(Registries.f_256988_, MKBPlacedFeatures::bootstrap), Set.of("makit_better")));
    }
}
