// Stand-in for Minecraft's TrapezoidHeight: between two anchors, flat in the middle plateau and sloping to the ends.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class TrapezoidHeight extends HeightProvider {
    private final VerticalAnchor minInclusive;
    private final VerticalAnchor maxInclusive;
    private final int plateau;

    private TrapezoidHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int plateau) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
        this.plateau = plateau;
    }

    // of
    public static TrapezoidHeight m_162009_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int plateau) {
        return new TrapezoidHeight(minInclusive, maxInclusive, plateau);
    }

    // of, triangle (no plateau)
    public static TrapezoidHeight m_162005_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return m_162009_(minInclusive, maxInclusive, 0);
    }

    @Override
    public int m_213859_(RandomSource random, WorldGenerationContext context) {
        int min = minInclusive.m_142322_(context);
        int max = maxInclusive.m_142322_(context);
        // An empty range returns min silently here; Minecraft also logs a warning.
        if (min > max) return min;
        int range = max - min;
        if (plateau >= range) return min + random.m_188503_(range + 1);
        // the sum of two uniform picks: slopes of width (range - plateau) / 2, flat top of the plateau
        int slope = (range - plateau) / 2;
        int rest = range - slope;
        return min + random.m_188503_(rest + 1) + random.m_188503_(slope + 1);
    }
}
