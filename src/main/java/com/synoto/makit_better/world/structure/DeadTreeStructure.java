/*
 * Ties the jigsaw parameters of FlatCheckStructure to the dead tree structure type. The seven
 * constructor arguments pass through unchanged, so all generation behaviour lives in the parent.
 * This class adds only its identity. CODEC hands this constructor to the inherited codec helper,
 * and the overridden type method returns DEAD_TREE, so the codec and the registered type both
 * resolve to this class.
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
 * Dead tree, registered as "dead_tree". It is assembled by jigsaw from its start pool, only in chunks that
 * pass the flatness check in FlatCheckStructure.
 */
public class DeadTreeStructure extends FlatCheckStructure {
    /**
     * Built from the constructor reference, so any change to the parameter list must keep its
     * order in step with the parent's codec helper.
     */
    public static final Codec<DeadTreeStructure> CODEC = codec(DeadTreeStructure::new);

    public DeadTreeStructure(StructureSettings config, Holder<StructureTemplatePool> startPool, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
        super(config, startPool, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter);
    }

    @Override
    public StructureType<?> m_213658_() {
        // RegistryObject.get() needs the type to be registered already, so this can only be called
        // after registration.
        return MKBStructures.DEAD_TREE.get();
    }
}
