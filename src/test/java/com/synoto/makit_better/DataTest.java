package com.synoto.makit_better;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synoto.makit_better.data.MKBItemTagsProvider;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.tags.ForgeTags;
import com.synoto.makit_better.tags.MKBTags;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Shadow;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class DataTest {
    @BeforeAll
    static void load() { TestHost.load("farmersdelight"); }

    private static <T> T provider(DataGenerator gen, Class<T> type) {
        return gen.getProviders().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void mixins() throws Exception {
        ClassLoader cl = getClass().getClassLoader();
        JsonObject cfg = JsonParser.parseReader(new InputStreamReader(cl.getResourceAsStream("makit_better.mixins.json"))).getAsJsonObject();
        String dir = cfg.get("package").getAsString().replace('.', '/');
        Set<String> listed = new TreeSet<>();
        for (String side : List.of("mixins", "client")) cfg.getAsJsonArray(side).forEach(e -> listed.add(e.getAsString()));
        try (var files = Files.list(Path.of(cl.getResource(dir).toURI()))) {
            assertEquals(listed, files.map(p -> p.getFileName().toString()).filter(n -> !n.contains("$"))
                    .map(n -> n.replace(".class", "")).collect(Collectors.toCollection(TreeSet::new)));
        }
        for (String name : listed) {
            ClassNode node = new ClassNode();
            new ClassReader(cl.getResourceAsStream(dir + "/" + name + ".class")).accept(node, 0);
            Type target = (Type) ((List<?>) node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
                    .findFirst().orElseThrow().values.get(1)).get(0);
            Class<?> t = Class.forName(target.getClassName(), false, cl), mixin = Class.forName(node.name.replace('/', '.'), false, cl);
            for (Field f : mixin.getDeclaredFields()) if (f.isAnnotationPresent(Shadow.class)) {
                Field real = t.getDeclaredField(f.getName());
                assertEquals(f.getGenericType(), real.getGenericType(), name);
                assertEquals(Modifier.isStatic(f.getModifiers()), Modifier.isStatic(real.getModifiers()), name);
            }
            for (Method m : mixin.getDeclaredMethods()) if (m.isAnnotationPresent(Shadow.class))
                assertEquals(m.getReturnType(), t.getDeclaredMethod(m.getName(), m.getParameterTypes()).getReturnType(), name);
        }
    }

    @Test
    void dataGeneration() {
        DataGenerator gen = new DataGenerator(Path.of("generated"));
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(gen, new ExistingFileHelper(), CompletableFuture.completedFuture(null), true, true));
        gen.m_123917_();
        assertEquals(7, gen.getProviders().size());
        assertEquals(Set.of(MKBBlocks.CAKE_TABLE.get().m_60589_(), MKBBlocks.EDGED_GLOWSTONE_GLASS_LANTERN.get().m_60589_(), MKBBlocks.SUGAR_STEEL_BLOCK.get().m_60589_()),
                provider(gen, LootTableProvider.class).getTables().keySet());
        List<ResourceLocation> vines = List.of(new ResourceLocation("twisting_vines"), new ResourceLocation("farmersdelight", "twisting_vines_fragments"));
        var tags = provider(gen, MKBItemTagsProvider.class).getTags();
        assertEquals(vines, tags.get(MKBTags.TWISTING_VINES));
        assertEquals(vines, tags.get(ForgeTags.TWISTING_VINES));
        assertTrue(provider(gen, RecipeProvider.class).getRecipes().containsKey(new ResourceLocation("makit_better", "abyss_prismarine_helmet")));
    }
}
