/*
 * Registers a villager point-of-interest type tied to the alchemy table block, and an alchemist
 * profession that claims only that point of interest. Both go through deferred registers, which
 * run their suppliers during registration.
 */
package com.synoto.makit_better.entities.villager;

import com.synoto.makit_better.init.MKBBlocks;
import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBVillagers{

    /**
     * Both registers use the "makit_better" namespace and must be added to the mod event bus to
     * take effect.
     */
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "makit_better");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "makit_better");

    /**
     * The supplier calls MKBBlocks.ALCHEMY_TABLE.get(), so it works only once that block is
     * registered. Every entry of the block's m_49965_().m_61056_() collection is copied into the
     * type.
     */
    public static final RegistryObject<PoiType> ALCHEMIST_POI = POI_TYPES.register("alchemist_poi",
            ()-> new PoiType(ImmutableSet.copyOf(MKBBlocks.ALCHEMY_TABLE.get().m_49965_().m_61056_()), 1, 1));

    /**
     * Both predicates accept a holder only when it resolves to ALCHEMIST_POI. The two empty sets
     * give the profession no extra items or blocks.
     */
    public static final RegistryObject<VillagerProfession> ALCHEMIST = VILLAGER_PROFESSIONS.register("alchemist", () ->
            new VillagerProfession("alchemist",
                    poi -> poi.get() == ALCHEMIST_POI.get(), poi -> poi.get() == ALCHEMIST_POI.get(),
                    ImmutableSet.of(),ImmutableSet.of(), SoundEvents.f_12510_));

}
