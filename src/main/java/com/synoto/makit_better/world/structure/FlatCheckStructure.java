/*
 * Base for jigsaw structures that generate only where the ocean floor is flat. m_214086_ first
 * runs extraSpawningChecks on the chunk and returns empty if the sampled heights vary too much.
 * Otherwise it picks a start Y from startHeight and hands the pool, size and other stored settings
 * to JigsawPlacement, at the same x and z used as the base of the corner samples. Subclasses
 * supply a seven-argument factory to codec, which reads and writes the fields stored here.
 */
package com.synoto.makit_better.world.structure;

import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public abstract class FlatCheckStructure extends Structure {
    /**
     * Each field mirrors one codec field and is passed unchanged to JigsawPlacement.
     */
    private final Holder<StructureTemplatePool> startPool;
    private final Optional<ResourceLocation> startJigsawName;
    private final int size;
    private final HeightProvider startHeight;
    private final Optional<Heightmap.Types> projectStartToHeightmap;
    private final int maxDistanceFromCenter;

    protected FlatCheckStructure(StructureSettings config, Holder<StructureTemplatePool> startPool, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
        super(config);
        this.startPool = startPool;
        this.startJigsawName = startJigsawName;
        this.size = size;
        this.startHeight = startHeight;
        this.projectStartToHeightmap = projectStartToHeightmap;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
    }

    /**
     * Reads the common structure settings and the jigsaw fields start_pool, start_jigsaw_name
     * (optional), size (0 to 20), start_height, project_start_to_heightmap (optional) and
     * max_distance_from_center (1 to 128).
     */
    protected static <S extends FlatCheckStructure> Codec<S> codec(Function7<StructureSettings, Holder<StructureTemplatePool>, Optional<ResourceLocation>, Integer, HeightProvider, Optional<Heightmap.Types>, Integer, S> factory) {
        // The getters cast to FlatCheckStructure because S is known only to the factory. The group
        // order must match the factory's parameter order, since apply passes the decoded values by
        // position.
        return RecordCodecBuilder.create(instance -> instance.group(
                Structure.m_226567_(instance),
                StructureTemplatePool.f_210555_.fieldOf("start_pool").forGetter(structure -> ((FlatCheckStructure) structure).startPool),
                ResourceLocation.f_135803_.optionalFieldOf("start_jigsaw_name").forGetter(structure -> ((FlatCheckStructure) structure).startJigsawName),
                Codec.intRange(0, 20).fieldOf("size").forGetter(structure -> ((FlatCheckStructure) structure).size),
                HeightProvider.f_161970_.fieldOf("start_height").forGetter(structure -> ((FlatCheckStructure) structure).startHeight),
                Heightmap.Types.f_64274_.optionalFieldOf("project_start_to_heightmap").forGetter(structure -> ((FlatCheckStructure) structure).projectStartToHeightmap),
                Codec.intRange(1, 128).fieldOf("max_distance_from_center").forGetter(structure -> ((FlatCheckStructure) structure).maxDistanceFromCenter)
        ).apply(instance, factory));
    }

    // Samples the ocean floor at four chunk corners and the chunk middle; the chunk is flat enough
    // when no two samples differ by 2 or more blocks.
    private static boolean extraSpawningChecks(Structure.GenerationContext context) {
        ChunkPos chunkpos = context.f_226628_();
        int x = chunkpos.m_45604_();
        int z = chunkpos.m_45605_();
        int middleX = chunkpos.m_151390_();
        int middleZ = chunkpos.m_151393_();
        // The corner samples sit 1 block inside each chunk edge, at offsets 1 and 14. The fifth
        // sample takes middleX as x and middleZ as z.
        int[] height = {
                context.f_226622_().m_223235_(x +  1, z +  1, Heightmap.Types.OCEAN_FLOOR_WG, context.f_226629_(), context.f_226624_()),
                context.f_226622_().m_223235_(x +  1, z + 14, Heightmap.Types.OCEAN_FLOOR_WG, context.f_226629_(), context.f_226624_()),
                context.f_226622_().m_223235_(x + 14, z +  1, Heightmap.Types.OCEAN_FLOOR_WG, context.f_226629_(), context.f_226624_()),
                context.f_226622_().m_223235_(x + 14, z + 14, Heightmap.Types.OCEAN_FLOOR_WG, context.f_226629_(), context.f_226624_()),
                context.f_226622_().m_223235_(middleX, middleZ, Heightmap.Types.OCEAN_FLOOR_WG, context.f_226629_(), context.f_226624_())
        };
        // Ten differences: six between pairs of corners and four between the middle sample and
        // each corner. The last slot starts at 0 and collects the largest absolute difference.
        int[] delta = new int[]{
                height[0] - height[1],
                height[0] - height[2],
                height[0] - height[3],
                height[1] - height[2],
                height[1] - height[3],
                height[2] - height[3],
                height[4] - height[0],
                height[4] - height[1],
                height[4] - height[2],
                height[4] - height[3], 0
        };
        // Example: heights 62, 63, 62, 62, 61 give a largest difference of 2 (61 minus 63), so the
        // check fails; with 62, 63, 62, 62, 62 the largest is 1 and the check passes.
        for (int i = 0; i < 10; i++) if (Math.abs(delta[i]) > delta[10]) delta[10] = Math.abs(delta[i]);
        return delta[10] < 2;
    }

    protected Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        // A failed flatness check returns empty before any start height is sampled or jigsaw
        // placement is attempted.
        if (!extraSpawningChecks(context)) return Optional.empty();
        else {
            // The start height uses the context's f_226626_ and a WorldGenerationContext built
            // from the same f_226622_ and f_226629_ that supplied the flatness samples.
            int startY = this.startHeight.m_213859_(context.f_226626_(), new WorldGenerationContext(context.f_226622_(), context.f_226629_()));
            ChunkPos chunkPos = context.f_226628_();
            BlockPos blockPos = new BlockPos(chunkPos.m_45604_(), startY, chunkPos.m_45605_());
            // The false flag, projectStartToHeightmap and maxDistanceFromCenter pass through as
            // stored; any heightmap projection is left to JigsawPlacement.
            return JigsawPlacement.m_227238_(context, this.startPool, this.startJigsawName, this.size, blockPos, false, this.projectStartToHeightmap, this.maxDistanceFromCenter);
        }
    }
}
