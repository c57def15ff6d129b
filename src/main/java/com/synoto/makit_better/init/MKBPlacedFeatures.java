/*
 * Defines the placed-feature keys for the mod's ores and ground features. During the bootstrap of
 * a registry set, it binds each key to a configured feature plus an ordered list of placement
 * modifiers. bootstrap resolves each configured feature from the context's lookup and pairs it
 * with a frequency modifier, either a fixed count or a rarity filter. That modifier is followed by
 * a square spread, a height rule and a biome filter, all built by the nested helper.
 */
package com.synoto.makit_better.init;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class MKBPlacedFeatures {
    /**
     * createKey builds this key as makit_better:blackblood_ore_placed, and that id must match
     * whatever data refers to this placed feature.
     */
    public static final ResourceKey<PlacedFeature> BLACKBLOOD_PLACED_KEY = createKey("blackblood_ore_placed");
    public static final ResourceKey<PlacedFeature> TITANIUM_PLACED_KEY = createKey("titanium_ore_placed");
    public static final ResourceKey<PlacedFeature> TITANIUM_LARGE_PLACED_KEY = createKey("titanium_ore_large_placed");
    public static final ResourceKey<PlacedFeature> SOUL_VALLEY_BERRY_PLACED_KEY = createKey("wild_soul_berry_bush_placed");
    public static final ResourceKey<PlacedFeature> CRYSTALLIZED_SOUL_SOIL_PLACED_KEY = createKey("crystallized_soul_soil_placed");
    public static final ResourceKey<PlacedFeature> NITRIFIED_NETHERRACK_PLACED_KEY = createKey("nitrified_netherrack_placed");
    public static final ResourceKey<PlacedFeature> MOLTEN_NETHERRACK_PLACED_KEY = createKey("molten_netherrack_placed");
    public static final ResourceKey<PlacedFeature> VOID_CONDENSATION_PLACED_KEY = createKey("void_condensation_place");

    /**
     * Each call stores one PlacedFeature under its key. For example, titanium goes through
     * commonOrePlacement(8, height from -16 to 64), which yields a count of 8, then a square
     * spread, then the height range, then the biome filter.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Placed features reference configured features by holder from this lookup rather than by
        // value, which keeps them tied to the configured feature's registry entry.
        HolderGetter<ConfiguredFeature<?, ?>> holdergetter = context.m_255420_(Registries.f_256911_);
        // This is the rare path: a rarity filter built from 2 replaces the count, and the height
        // modifier is built from anchors 0 and 64.
        register(context, BLACKBLOOD_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.BLACKBLOOD_ORE_KEY), MKBOrePlacement.rareOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(64))));
        register(context, TITANIUM_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.OVERWORLD_TITANIUM_ORE_KEY), MKBOrePlacement.commonOrePlacement(8, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-16), VerticalAnchor.m_158922_(64))));
        // The large titanium vein takes the rare path with 4 and a narrower range, -16 to 48. The
        // regular vein above instead uses a count of 8 over -16 to 64.
        register(context, TITANIUM_LARGE_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.OVERWORLD_TITANIUM_ORE_LARGE_KEY), MKBOrePlacement.rareOrePlacement(4, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-16), VerticalAnchor.m_158922_(48))));
        // The berry bush reuses the ore helper, so it gets the same square spread and biome filter
        // as the ores. Only its height modifier differs, and it is taken from PlacementUtils.
        register(context, SOUL_VALLEY_BERRY_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.SOUL_VALLEY_BERRY_KEY), MKBOrePlacement.rareOrePlacement(2, PlacementUtils.f_195356_));
        register(context, CRYSTALLIZED_SOUL_SOIL_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.CRYSTALLIZE_SOUL_SOIL_KEY), MKBOrePlacement.commonOrePlacement(6, PlacementUtils.f_195357_));
        // Nitrified and molten netherrack share a count of 16 but use different PlacementUtils
        // height modifiers.
        register(context, NITRIFIED_NETHERRACK_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.NITRIFIED_NETHERRACK_KEY), MKBOrePlacement.commonOrePlacement(16, PlacementUtils.f_195357_));
        register(context, MOLTEN_NETHERRACK_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.MOLTEN_NETHERRACK_KEY), MKBOrePlacement.commonOrePlacement(16, PlacementUtils.f_195358_));
        register(context, VOID_CONDENSATION_PLACED_KEY, holdergetter.m_255043_(MKBConfiguredFeatures.VOID_CONDENSATION_KEY), MKBOrePlacement.commonOrePlacement(6, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(56))));
    }

    /**
     * Fixes the namespace to makit_better, while createCompatKey takes the namespace as an
     * argument.
     */
    private static ResourceKey<PlacedFeature> createKey(String name) {
        return createCompatKey("makit_better", name);
    }

    private static ResourceKey<PlacedFeature> createCompatKey(String modId, String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation(modId, name));
    }

    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configured, List<PlacementModifier> modifiers) {
        // List.copyOf makes an unmodifiable copy and throws on any null element, so a null
        // modifier fails here during bootstrap.
        context.m_255272_(key, new PlacedFeature(configured, List.copyOf(modifiers)));
    }

    static class MKBOrePlacement {
        /**
         * Order matters here. The frequency modifier first decides how many positions, if any,
         * continue. Each position is then spread within the chunk's square and moved to a height.
         * Last, it is dropped if its biome does not list this placed feature.
         */
        private static List<PlacementModifier> orePlacement(PlacementModifier frequencyModifier, PlacementModifier heightModifier) {
            return List.of(frequencyModifier, InSquarePlacement.m_191715_(), heightModifier, BiomeFilter.m_191561_());
        }

        private static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier modifier) {
            return orePlacement(CountPlacement.m_191628_(count), modifier);
        }

        private static List<PlacementModifier> rareOrePlacement(int num, PlacementModifier modifier) {
            return orePlacement(RarityFilter.m_191900_(num), modifier);
        }
    }
}
