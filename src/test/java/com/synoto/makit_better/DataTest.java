package com.synoto.makit_better;

import com.synoto.makit_better.data.MKBItemTagsProvider;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.tags.MKBTags;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;

class DataTest {
    @BeforeAll
    static void load() { TestHost.load("farmersdelight"); }

    private static <T> T provider(DataGenerator gen, Class<T> type) {
        return gen.getProviders().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void dataGeneration() {
        DataGenerator gen = new DataGenerator(Path.of("generated"));
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(gen, new ExistingFileHelper(), CompletableFuture.completedFuture(null), true, true));
        gen.m_123917_();
        assertEquals(7, gen.getProviders().size());
        assertTrue(provider(gen, LootTableProvider.class).getTables().containsKey(MKBBlocks.CAKE_TABLE.get().m_60589_()));
        assertTrue(provider(gen, MKBItemTagsProvider.class).getTags().get(MKBTags.TWISTING_VINES).contains(new ResourceLocation("minecraft", "twisting_vines")));
        assertTrue(provider(gen, RecipeProvider.class).getRecipes().containsKey(new ResourceLocation("makit_better", "abyss_prismarine_helmet")));
    }
}
