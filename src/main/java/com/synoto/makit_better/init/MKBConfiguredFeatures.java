/*
 * Declares resource keys for the mod's world-generation features and, in bootstrap, binds each key
 * to a configured feature built from a block-matching rule plus a block from MKBBlocks. The key
 * fields are created at class load through registerKey, which puts every key in the makit_better
 * namespace. bootstrap later reads those same fields and passes each key, with its feature and
 * configuration, to register, which adds one ConfiguredFeature to the context. bootstrap calls
 * get() on MKBBlocks entries, so it must run only once those entries can be resolved.
 */
package com.synoto.makit_better.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class MKBConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLACKBLOOD_ORE_KEY = registerKey("blackblood_ore");
    /**
     * The string is the key's path, not the field name, so this feature is
     * makit_better:titanium_ore; anything that refers to it must use that path.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_TITANIUM_ORE_KEY = registerKey("titanium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_TITANIUM_ORE_LARGE_KEY = registerKey("titanium_ore_large");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SOUL_VALLEY_BERRY_KEY = registerKey("wild_soul_berry_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CRYSTALLIZE_SOUL_SOIL_KEY = registerKey("crystallized_soul_soil");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NITRIFIED_NETHERRACK_KEY = registerKey("nitrified_netherrack");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOLTEN_NETHERRACK_KEY = registerKey("molten_netherrack");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VOID_CONDENSATION_KEY = registerKey("void_condensation");

    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return registerCompatKey("makit_better", name);
    }

    /**
     * The namespace is a parameter, but within this class registerKey is the only caller and it
     * always passes makit_better.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerCompatKey(String modId, String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation(modId, name));
    }


    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Two of these tests match any block in a block tag and three match one exact block; a
        // feature places its block only where the target matches.
        RuleTest stoneReplace = new TagMatchTest(BlockTags.f_144266_);
        RuleTest deepslateReplace = new TagMatchTest(BlockTags.f_144267_);
        RuleTest soulSoilReplace = new BlockMatchTest(Blocks.f_50136_);
        RuleTest netherrackReplace = new BlockMatchTest(Blocks.f_50134_);
        RuleTest endStoneReplace = new BlockMatchTest(Blocks.f_50259_);

        // The int is the vein size. The three-argument form leaves the air-exposure discard chance
        // at zero, while the titanium entries use 0.25 and 0.5, so a quarter or half of their ore
        // blocks that touch air are dropped.
        register(context, BLACKBLOOD_ORE_KEY, Feature.f_65731_, new OreConfiguration(stoneReplace, MKBBlocks.BLACKBLOOD_ORE.get().m_49966_(), 4));
        register(context, OVERWORLD_TITANIUM_ORE_KEY, Feature.f_65731_, new OreConfiguration(deepslateReplace, MKBBlocks.DEEPSLATE_TITANIUM_ORE.get().m_49966_(), 5, 0.25F));
        register(context, OVERWORLD_TITANIUM_ORE_LARGE_KEY, Feature.f_65731_, new OreConfiguration(deepslateReplace, MKBBlocks.DEEPSLATE_TITANIUM_ORE.get().m_49966_(), 8, 0.5F));

        // This makes 16 placement tries, spread up to 6 blocks horizontally and 2 vertically, and
        // each try places the bush block through a simple-block feature.
        register(context, SOUL_VALLEY_BERRY_KEY, Feature.f_65763_, new RandomPatchConfiguration(16, 6, 2,
                PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(MKBBlocks.WILD_SOUL_BERRY_BUSH.get())))));

        register(context, CRYSTALLIZE_SOUL_SOIL_KEY, Feature.f_65731_, new OreConfiguration(soulSoilReplace, MKBBlocks.CRYSTALLIZED_SOUL_SOIL.get().m_49966_(), 7));
        register(context, NITRIFIED_NETHERRACK_KEY, Feature.f_65731_, new OreConfiguration(netherrackReplace, MKBBlocks.NITRIFIED_NETHERRACK.get().m_49966_(), 6));
        register(context, MOLTEN_NETHERRACK_KEY, Feature.f_65731_, new OreConfiguration(netherrackReplace, MKBBlocks.MOLTEN_NETHERRACK.get().m_49966_(), 3));

        // This uses Feature.f_159727_ rather than the f_65731_ used above, with vein size 3 and a
        // discard chance of 1.0, so every placed block that touches air is dropped.
        register(context, VOID_CONDENSATION_KEY, Feature.f_159727_, new OreConfiguration(endStoneReplace,
                MKBBlocks.VOID_CONDENSATION.get().m_49966_(), 3, 1.0F));
    }

    /**
     * The generic bounds tie the configuration type to the feature type, so a mismatched pair
     * fails to compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
