// Stand-in for Minecraft's OreConfiguration: what an ore vein replaces, with what, its size and air-exposure discard chance.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    public OreConfiguration(RuleTest target, BlockState state, int size, float discardChanceOnAirExposure) {
    }

    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this(target, state, size, 0.0F);
    }
}
