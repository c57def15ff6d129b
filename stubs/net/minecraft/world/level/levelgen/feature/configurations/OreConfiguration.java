// Stand-in for Minecraft's OreConfiguration: an ore feature's configuration; nothing reads it back here.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    /**
     * Stores nothing, where Minecraft keeps the target, size and discard chance.
     */
    public OreConfiguration(RuleTest target, BlockState state, int size, float discardChanceOnAirExposure) {
    }

    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this(target, state, size, 0.0F);
    }
}
