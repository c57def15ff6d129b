// Stand-in for Minecraft's UniformHeight: evenly between two anchors, both included.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class UniformHeight extends HeightProvider {
    private final VerticalAnchor minInclusive;
    private final VerticalAnchor maxInclusive;

    private UniformHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    // of
    public static UniformHeight m_162034_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new UniformHeight(minInclusive, maxInclusive);
    }

    @Override
    public int m_213859_(RandomSource random, WorldGenerationContext context) {
        int min = minInclusive.m_142322_(context);
        int max = maxInclusive.m_142322_(context);
        // When min is above max, this gives min as Minecraft does, but Minecraft also logs a
        // warning.
        return min > max ? min : min + random.m_188503_(max - min + 1);
    }
}
