package com.synoto.makit_better;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertTrue;

class CompatAbsentTest {
    @BeforeAll static void load() { TestHost.load(); }

    @Test void compatEntriesAbsentWithoutTheirMods() {
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.BLOCKS, ForgeRegistries.MOB_EFFECTS))
            assertTrue(registry.getKeys().stream().noneMatch(k -> Set.of("twilightforest", "farmersdelight", "enigmaticlegacy").contains(k.m_135827_())));
    }
}
