/*
 * Ties the jigsaw parameters of FlatCheckStructure to the prismarine altar structure type. The
 * constructor forwards all seven arguments unchanged, so the parent holds every generation rule,
 * including the flatness check. CODEC is made by the inherited codec helper from this constructor.
 * The type method returns the PRISMARINE_ALTAR registry entry, so the codec and the registered
 * type agree on this class.
 */
package com.synoto.makit_better.world.structure;

import com.synoto.makit_better.init.MKBStructures;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/**
 * Prismarine altar, registered as "prismarine_altar". It is assembled by jigsaw from its start pool, only in chunks that
 * pass the flatness check in FlatCheckStructure.
 */
public class PrismarineAltarStructure extends FlatCheckStructure {
    /**
     * Any change to the constructor's parameter list must stay in step with what the codec helper
     * decodes, in the same order.
     */
    public static final Codec<PrismarineAltarStructure> CODEC = codec(PrismarineAltarStructure::new);

    public PrismarineAltarStructure(StructureSettings config, Holder<StructureTemplatePool> startPool, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
        super(config, startPool, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter);
    }

    @Override
    public StructureType<?> m_213658_() {
        // Resolved through the registry object, so this is only valid once structure types are
        // registered.
        return MKBStructures.PRISMARINE_ALTAR.get();
    }
}
