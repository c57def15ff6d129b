// Stand-in for Minecraft's RecipeManager: recipes read from data/<ns>/recipes/*.json on the classpath through their registered serializers, looked up by type.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class RecipeManager {
    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes;

    // getRecipeFor
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44054_(type).values().stream()
                .map(recipe -> (T) recipe)
                .filter(recipe -> recipe.m_5818_(container, level))
                .findFirst();
    }

    // getAllRecipesFor
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> list = new ArrayList<>();
        for (Recipe<?> recipe : m_44054_(type).values()) list.add((T) recipe);
        return list;
    }

    // byType
    private <C extends Container, T extends Recipe<C>> Map<ResourceLocation, Recipe<?>> m_44054_(RecipeType<T> type) {
        // The first lookup made before any replaceRecipes call scans the classpath for recipe
        // files, whereas Minecraft fills its recipes from the data pack reload.
        if (recipes == null) m_44024_(loadAll());
        return recipes.getOrDefault(type, Map.of());
    }

    // replaceRecipes
    public void m_44024_(Iterable<Recipe<?>> list) {
        recipes = new HashMap<>();
        for (Recipe<?> recipe : list) {
            recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
        }
    }

    // fromJson
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    // createCheck
    public static <C extends Container, T extends Recipe<C>> CachedCheck<C, T> m_220267_(RecipeType<T> type) {
        // Each call here searches all recipes of the type anew, while Minecraft's cached check
        // remembers the last matched recipe and tries it first.
        return (container, level) -> level.m_7465_().m_44015_(type, container, level);
    }

    private static List<Recipe<?>> loadAll() {
        List<Recipe<?>> list = new ArrayList<>();
        try {
            Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                            ResourceLocation id = recipeId(entry.getName());
                            if (id != null) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    read(id, in, list);
                                }
                            }
                        }
                    }
                } else if (root.getProtocol().equals("file")) {
                    Path base = Paths.get(root.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve("data"))) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            ResourceLocation id = recipeId(base.relativize(file).toString().replace('\\', '/'));
                            if (id != null) {
                                try (InputStream in = Files.newInputStream(file)) {
                                    read(id, in, list);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    // data/<ns>/recipes/<path>.json -> ns:path
    private static ResourceLocation recipeId(String name) {
        String[] parts = name.split("/", 4);
        if (parts.length < 4 || !parts[0].equals("data") || !parts[2].equals("recipes") || !name.endsWith(".json")) return null;
        return new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
    }

    private static void read(ResourceLocation id, InputStream in, List<Recipe<?>> list) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (!json.has("type")) return;
            // An entry with no type or an unregistered serializer is skipped without notice, and a
            // parse error ends the whole load, whereas Minecraft logs each bad recipe and skips
            // it.
            if (ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())) == null) return;
            list.add(m_44045_(id, json));
        }
    }

    public interface CachedCheck<C extends Container, T extends Recipe<C>> {
        // getRecipeFor
        Optional<T> m_213657_(C container, Level level);
    }
}
