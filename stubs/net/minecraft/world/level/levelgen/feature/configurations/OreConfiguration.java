// Stand-in for Minecraft's OreConfiguration: what an ore vein replaces, with what, its size and air-exposure discard chance.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

import java.util.List;

public class OreConfiguration implements FeatureConfiguration {
    public final List<TargetBlockState> targetStates;
    public final int size;
    public final float discardChanceOnAirExposure;

    public OreConfiguration(RuleTest target, BlockState state, int size, float discardChanceOnAirExposure) {
        this.targetStates = List.of(new TargetBlockState(target, state));
        this.size = size;
        this.discardChanceOnAirExposure = discardChanceOnAirExposure;
    }

    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this(target, state, size, 0.0F);
    }

    public record TargetBlockState(RuleTest target, BlockState state) {
    }
}
