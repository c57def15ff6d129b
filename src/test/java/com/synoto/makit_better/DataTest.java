/*
 * Checks the mod's data side. It compares the mixin config with the compiled mixin classes and
 * their @Shadow members, counts the providers a GatherDataEvent registers, and checks that JSON
 * under data/makit_better exists for every block, feature and structure the code declares. It also
 * checks that the refmap covers each @Inject target with matching parameter types. The mixin
 * classes are read as bytecode with ASM, because the @Mixin and @Inject details are read from
 * annotation data, and loaded only without initialising. gather posts the event and provider picks
 * a registered provider by type.
 */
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
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;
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
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class DataTest {
    @BeforeAll
    static void load() { TestHost.load("farmersdelight"); }

    private static DataGenerator gather() {
        DataGenerator gen = new DataGenerator(Path.of("generated"));
        // The lookup future is already complete and both flags are true. The returned generator
        // holds whatever providers the mod's listeners added.
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(gen, new ExistingFileHelper(), CompletableFuture.completedFuture(null), true, true));
        return gen;
    }

    private static <T> T provider(DataGenerator gen, Class<T> type) {
        // Returns the first provider of the type in registration order; orElseThrow fails the test
        // if none was registered.
        return gen.getProviders().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void mixins() throws Exception {
        ClassLoader cl = getClass().getClassLoader();
        JsonObject cfg = JsonParser.parseReader(new InputStreamReader(cl.getResourceAsStream("makit_better.mixins.json"))).getAsJsonObject();
        String dir = cfg.get("package").getAsString().replace('.', '/');
        Set<String> listed = new TreeSet<>();
        // Both the "mixins" and "client" arrays feed one TreeSet, so order does not matter and a
        // name listed twice counts once.
        for (String side : List.of("mixins", "client")) cfg.getAsJsonArray(side).forEach(e -> listed.add(e.getAsString()));
        try (var files = Files.list(Path.of(cl.getResource(dir).toURI()))) {
            // Every top-level class file in the mixin package must be listed, and every listed
            // name must exist; names containing $ (nested classes) are ignored.
            assertEquals(listed, files.map(p -> p.getFileName().toString()).filter(n -> !n.contains("$"))
                    .map(n -> n.replace(".class", "")).collect(Collectors.toCollection(TreeSet::new)));
        }
        for (String name : listed) {
            ClassNode node = new ClassNode();
            new ClassReader(cl.getResourceAsStream(dir + "/" + name + ".class")).accept(node, 0);
            // @Mixin is read from invisibleAnnotations. ASM stores the annotation's values as a
            // flat name, value list, so index 1 is the first attribute's value; the first Type in
            // it is taken as the target.
            Type target = (Type) ((List<?>) node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
                    .findFirst().orElseThrow().values.get(1)).get(0);
            Class<?> t = Class.forName(target.getClassName(), false, cl), mixin = Class.forName(node.name.replace('/', '.'), false, cl);
            // Each @Shadow field must exist on the target with the same generic type and static
            // modifier. getDeclaredField throws and fails the test if it is missing.
            for (Field f : mixin.getDeclaredFields()) if (f.isAnnotationPresent(Shadow.class)) {
                Field real = t.getDeclaredField(f.getName());
                assertEquals(f.getGenericType(), real.getGenericType(), name);
                assertEquals(Modifier.isStatic(f.getModifiers()), Modifier.isStatic(real.getModifiers()), name);
            }
            // Each @Shadow method must exist on the target with the same parameter types and
            // return type.
            for (Method m : mixin.getDeclaredMethods()) if (m.isAnnotationPresent(Shadow.class))
                assertEquals(m.getReturnType(), t.getDeclaredMethod(m.getName(), m.getParameterTypes()).getReturnType(), name);
        }
    }

    @Test
    void dataGeneration() {
        DataGenerator gen = gather();
        gen.m_123917_();
        // Seven providers must be registered after m_123917_ runs.
        assertEquals(7, gen.getProviders().size());
        assertEquals(Set.of(MKBBlocks.CAKE_TABLE.get().m_60589_(), MKBBlocks.EDGED_GLOWSTONE_GLASS_LANTERN.get().m_60589_(), MKBBlocks.SUGAR_STEEL_BLOCK.get().m_60589_()),
                provider(gen, LootTableProvider.class).getTables().keySet());
        List<ResourceLocation> vines = List.of(new ResourceLocation("twisting_vines"), new ResourceLocation("farmersdelight", "twisting_vines_fragments"));
        var tags = provider(gen, MKBItemTagsProvider.class).getTags();
        // Both tags must hold the vanilla entry first and then the farmersdelight one.
        assertEquals(vines, tags.get(MKBTags.TWISTING_VINES));
        assertEquals(vines, tags.get(ForgeTags.TWISTING_VINES));
        assertTrue(provider(gen, RecipeProvider.class).getRecipes().containsKey(new ResourceLocation("makit_better", "abyss_prismarine_helmet")));
    }

    private static JsonObject read(String path) throws Exception {
        var in = DataTest.class.getClassLoader().getResourceAsStream(path);
        // A missing resource fails with its path as the message instead of a null-pointer error in
        // the parser.
        assertNotNull(in, path);
        try (var reader = new InputStreamReader(in)) { return JsonParser.parseReader(reader).getAsJsonObject(); }
    }

    private static Set<String> names(String dir) throws Exception {
        // Works only when the resource directory is on the file system; strips ".json" from each
        // file name.
        try (var files = Files.list(Path.of(DataTest.class.getClassLoader().getResource(dir).toURI()))) {
            return files.map(f -> f.getFileName().toString().replace(".json", "")).collect(Collectors.toSet());
        }
    }

    @Test
    void dataFilesTheCodeDeclares() throws Exception {
        ClassLoader cl = getClass().getClassLoader();
        for (Block block : ForgeRegistries.BLOCKS.getValues())
            if (ForgeRegistries.BLOCKS.getKey(block).m_135827_().equals("makit_better") && block.m_5456_() != Items.f_41852_)
                read("data/makit_better/loot_tables/" + block.m_60589_().m_135815_() + ".json");

        DataGenerator gen = gather();
        DatapackBuiltinEntriesProvider builtins = provider(gen, DatapackBuiltinEntriesProvider.class);
        // The provider is run and waited on before its entries are read below.
        builtins.m_213708_(null).join();
        Set<String> added = new TreeSet<>();
        for (String name : names("data/makit_better/forge/biome_modifier"))
            added.add(read("data/makit_better/forge/biome_modifier/" + name + ".json").get("features").getAsString());
        for (ResourceKey<?> key : builtins.entries.get(Registries.f_256911_).getEntries().keySet())
            read("data/makit_better/worldgen/configured_feature/" + key.m_135782_().m_135815_() + ".json");
        Set<String> placed = new TreeSet<>();
        for (ResourceKey<?> key : builtins.entries.get(Registries.f_256988_).getEntries().keySet()) {
            read("data/makit_better/worldgen/placed_feature/" + key.m_135782_().m_135815_() + ".json");
            placed.add(key.m_135782_().toString());
        }
        // The placed features and the biome modifiers' features must match both ways: each placed
        // feature is added by some modifier, and each modifier adds a declared placed feature.
        assertEquals(placed, added);

        Set<String> sets = new TreeSet<>();
        for (String name : names("data/makit_better/worldgen/structure_set"))
            read("data/makit_better/worldgen/structure_set/" + name + ".json").getAsJsonArray("structures").forEach(e -> sets.add(e.getAsJsonObject().get("structure").getAsString()));
        for (String name : names("data/makit_better/worldgen/structure")) {
            ResourceLocation pool = new ResourceLocation(read("data/makit_better/worldgen/structure/" + name + ".json").get("start_pool").getAsString());
            // Every element in the structure's start pool must point at a template .nbt that
            // exists under its own namespace's structures directory.
            for (var element : read("data/" + pool.m_135827_() + "/worldgen/template_pool/" + pool.m_135815_() + ".json").getAsJsonArray("elements")) {
                ResourceLocation template = new ResourceLocation(element.getAsJsonObject().getAsJsonObject("element").get("location").getAsString());
                assertNotNull(cl.getResource("data/" + template.m_135827_() + "/structures/" + template.m_135815_() + ".nbt"), template.toString());
            }
            // Each structure must also appear in some structure set.
            assertTrue(sets.contains("makit_better:" + name), name);
        }

        JsonObject cfg = read("makit_better.mixins.json"), refmap = read(cfg.get("refmap").getAsString());
        // The refmap's top-level mappings must match its searge data block.
        assertEquals(refmap.get("mappings"), refmap.getAsJsonObject("data").get("searge"));
        String dir = cfg.get("package").getAsString().replace('.', '/');
        int injected = 0;
        for (String side : List.of("mixins", "client")) for (var mixin : cfg.getAsJsonArray(side)) {
            ClassNode node = new ClassNode();
            new ClassReader(cl.getResourceAsStream(dir + "/" + mixin.getAsString() + ".class")).accept(node, 0);
            for (var method : node.methods) if (method.visibleAnnotations != null) for (var inject : method.visibleAnnotations)
                if (inject.desc.equals("Lorg/spongepowered/asm/mixin/injection/Inject;")) {
                    // The name is the first entry in the list that follows the "method" key in
                    // ASM's flat name, value list.
                    String name = (String) ((List<?>) inject.values.get(inject.values.indexOf("method") + 1)).get(0);
                    injected++;
                    JsonObject mapped = refmap.getAsJsonObject("mappings").getAsJsonObject(node.name);
                    assertNotNull(mapped, node.name);
                    assertTrue(mapped.has(name), node.name + " " + name);
                    String target = mapped.get(name).getAsString();
                    Type[] handler = Type.getArgumentTypes(method.desc);
                    // Drops the handler's last parameter; the rest must equal the mapped target's
                    // parameter types in order.
                    assertArrayEquals(Arrays.copyOf(handler, handler.length - 1), Type.getArgumentTypes(target.substring(target.indexOf('('))), target);
                }
        }
        // The count of @Inject handlers across all listed mixins must be exactly 14.
        assertEquals(14, injected);
    }
}
