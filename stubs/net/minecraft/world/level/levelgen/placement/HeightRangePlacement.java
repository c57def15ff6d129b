// Stand-in for Minecraft's HeightRangePlacement: sets the placement's y from a height provider.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.heightproviders.TrapezoidHeight;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

import java.util.stream.Stream;

public class HeightRangePlacement extends PlacementModifier {
    private final HeightProvider height;

    private HeightRangePlacement(HeightProvider height) {
        this.height = height;
    }

    // getPositions: the position moved to a height the provider picks
    public Stream<BlockPos> m_213676_(PlacementContext context, RandomSource random, BlockPos pos) {
        // Minecraft's base class declares this method; this stub's base class doesn't, so it is no
        // override and is reached only through this type.
        return Stream.of(new BlockPos(pos.m_123341_(), height.m_213859_(random, context), pos.m_123343_()));
    }

    // uniform
    public static HeightRangePlacement m_191680_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(UniformHeight.m_162034_(minInclusive, maxInclusive));
    }

    // triangle
    public static HeightRangePlacement m_191692_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(TrapezoidHeight.m_162005_(minInclusive, maxInclusive));
    }
}
