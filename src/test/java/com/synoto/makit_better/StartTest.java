/*
 * Writes a config file, loads the mod once with it, then checks that the file's values reach
 * MKBConfig and the Heart of Titanium entity. It also checks that registration and common setup
 * left their entries in the Forge registries and the vanilla brewing, cauldron and composter maps.
 */
package com.synoto.makit_better;

import com.synoto.makit_better.config.MKBConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBCapabilities;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    @BeforeAll
    static void load() throws Exception {
        Path dir = Files.createTempDirectory("config");
        // The file has to exist before the load below, because the loader reads it then;
        // enderScaleDamage = 50.0 lies outside its range, which the config test checks.
        Files.writeString(dir.resolve("makit_better-common.toml"),
                "[settings]\nenderScaleDamage = 50.0\ncustombossbar = false\n[HeartOfTitanium]\nmaxHealthModifier = 2.5\nsugarElfHealCD = 9\n");
        TestHost.load(dir, true);
    }

    @Test
    void config() {
        assertEquals(2.5D, MKBConfig.HOTHP);
        // A base of 150 times the 2.5 modifier gives 375.0F, compared exactly as a float.
        assertEquals(150.0F * 2.5F, MKBEntityTypes.HEART_OF_TITANIUM.get().m_20615_(new ServerLevel()).m_21233_());
        assertEquals(9, MKBConfig.SugarElfCD);
        assertFalse(MKBConfig.CustomBossbar);
        // Out of its 2..20 range, so the default stays.
        assertEquals(12.0D, MKBConfig.EnderScaleDamage);
    }

    @Test
    void modLoads() {
        // Each registry is probed with one mod key, so renaming any of these ids fails here.
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("makit_better", "titanium_anvil")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("makit_better", "titandent")));
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("makit_better", "heart_of_titanium")));
        assertTrue(ForgeRegistries.POTIONS.containsKey(new ResourceLocation("makit_better", "titanizing")));
        // common setup ran: brewing, cauldron interactions, compost chances
        assertFalse(BrewingRecipeRegistry.getRecipes().isEmpty());
        assertTrue(CauldronInteraction.f_175606_.containsKey(MKBBlocks.TITANIUM_BLOCK.get().m_5456_()));
        assertTrue(ComposterBlock.f_51914_.containsKey(MKBItems.POPLAR_BARK.get()));
        assertTrue(MKBCapabilities.NAGA_CHARGE.isRegistered());
    }
}
