/*
 * Registers three structure types under makit_better, each tying an id to the codec that decodes
 * that structure's settings. Data naming makit_better:meteorite_crater,
 * makit_better:prismarine_altar or makit_better:dead_tree is read with the matching structure
 * class's CODEC.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.world.structure.DeadTreeStructure;
import com.synoto.makit_better.world.structure.MeteoriteCraterStructure;
import com.synoto.makit_better.world.structure.PrismarineAltarStructure;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MKBStructures {
    /**
     * Unlike the other registers shown, this one is created from a registry key rather than a
     * ForgeRegistries entry.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.f_256938_, "makit_better");

    public static final RegistryObject<StructureType<MeteoriteCraterStructure>> METEORITE_CRATER = STRUCTURE_TYPES.register("meteorite_crater", () -> explicitStructureTypeTyping(MeteoriteCraterStructure.CODEC));
    public static final RegistryObject<StructureType<PrismarineAltarStructure>> PRISMARINE_ALTAR = STRUCTURE_TYPES.register("prismarine_altar", () -> explicitStructureTypeTyping(PrismarineAltarStructure.CODEC));
    public static final RegistryObject<StructureType<DeadTreeStructure>> DEAD_TREE = STRUCTURE_TYPES.register("dead_tree", () -> explicitStructureTypeTyping(DeadTreeStructure.CODEC));

    /**
     * StructureType's only method returns the codec, so a lambda implements it. The type parameter
     * fixes T so the result matches each RegistryObject's declared StructureType<T> without a
     * cast.
     */
    private static <T extends Structure> StructureType<T> explicitStructureTypeTyping(Codec<T> structureCodec) {
        return () -> structureCodec;
    }
}
