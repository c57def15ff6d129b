// Stand-in for Minecraft's JigsawPlacement: no pieces are assembled; the start point alone is returned.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;

import java.util.Optional;

public class JigsawPlacement {
    // addPieces: the start is lifted onto the first free block of the heightmap when one is given
    public static Optional<Structure.GenerationStub> m_227238_(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
            Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos pos, boolean useExpansionHack,
            Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
        int x = pos.m_123341_();
        int z = pos.m_123343_();
        int y = projectStartToHeightmap.map(type -> pos.m_123342_() + context.f_226622_().m_223235_(x, z, type, context.f_226629_(), context.f_226624_()) + 1)
                .orElse(pos.m_123342_());
        // Never empty here; Minecraft returns empty when no start piece fits.
        return Optional.of(new Structure.GenerationStub(new BlockPos(x, y, z)));
    }
}
