// Stand-in for Minecraft's Feature: the feature kinds the mod configures; placing them in a world is not rebuilt.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    // SIMPLE_BLOCK
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>();
    // ORE
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>();
    // RANDOM_PATCH
    public static final Feature<RandomPatchConfiguration> f_65763_ = new Feature<>();
    // SCATTERED_ORE
    public static final Feature<OreConfiguration> f_159727_ = new Feature<>();
}
