/*
 * Runs the mod without the three compat mods present. No item, block or mob effect key may then
 * use their namespaces, and data generation must still work: the twisting vines item tag holds
 * only the vanilla entry.
 */
package com.synoto.makit_better;

import com.synoto.makit_better.data.MKBItemTagsProvider;
import com.synoto.makit_better.tags.MKBTags;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CompatAbsentTest {
    @BeforeAll static void load() { TestHost.load(); }

    @Test void compatEntriesAbsentWithoutTheirMods() {
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.BLOCKS, ForgeRegistries.MOB_EFFECTS))
            assertTrue(registry.getKeys().stream().noneMatch(k -> Set.of("twilightforest", "farmersdelight", "enigmaticlegacy").contains(k.m_135827_())));
    }

    @Test void dataGenerationWithoutFarmersDelight() {
        DataGenerator gen = new DataGenerator(Path.of("generated"));
        // Posting the gather event on the mod bus lets the mod's handler add its providers to gen
        // before it runs.
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(gen, new ExistingFileHelper(), CompletableFuture.completedFuture(null), true, true));
        gen.m_123917_();
        // Fails with an exception if no MKBItemTagsProvider was registered.
        MKBItemTagsProvider tags = gen.getProviders().stream().filter(MKBItemTagsProvider.class::isInstance).map(MKBItemTagsProvider.class::cast).findFirst().orElseThrow();
        // A namespace-free ResourceLocation defaults to "minecraft", so this is the vanilla
        // twisting vines alone.
        assertEquals(List.of(new ResourceLocation("twisting_vines")), tags.getTags().get(MKBTags.TWISTING_VINES));
    }
}
