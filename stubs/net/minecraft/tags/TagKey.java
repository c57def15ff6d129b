// Stand-in for Minecraft's TagKey: a registry plus a tag location; membership comes from data/<ns>/tags/... JSON on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> TABLE = new HashMap<>();
    // The host's own tags, which live in the game's data and in no file of the mod: water and lava, and the tools'
    // mineable tags with vanilla's members among the blocks of the stand-in Blocks.
    private static final Map<String, java.util.List<String>> HOST = Map.of(
            "fluids/minecraft:water", java.util.List.of("minecraft:water", "minecraft:flowing_water"),
            "fluids/minecraft:lava", java.util.List.of("minecraft:lava", "minecraft:flowing_lava"),
            "blocks/minecraft:mineable/pickaxe", java.util.List.of("minecraft:cobblestone", "minecraft:obsidian", "minecraft:netherrack", "minecraft:end_stone",
                    "minecraft:anvil", "minecraft:prismarine", "minecraft:prismarine_bricks", "minecraft:magma_block", "minecraft:cauldron"),
            "blocks/minecraft:mineable/axe", java.util.List.of("minecraft:oak_planks", "minecraft:oak_log", "minecraft:chest", "minecraft:trapped_chest",
                    "minecraft:campfire", "minecraft:soul_campfire"),
            "blocks/minecraft:mineable/shovel", java.util.List.of("minecraft:grass_block", "minecraft:dirt", "minecraft:sand", "minecraft:soul_soil", "minecraft:farmland"));

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { // create
        return new TagKey<>(registry, location);
    }

    // Membership asked by the holders of tagged values (items, blocks, fluids, damage types...) by registry name.
    public boolean contains(ResourceLocation id) {
        // The game's TagKey holds only a registry and a location and has no membership calls of
        // its own. In the game, a tag's contents are bound to the registry's holders when data
        // loads.
        return values().contains(id);
    }

    // The registry names in this tag, read from every data/<ns>/tags/<registry>/<path>.json on the classpath.
    public synchronized Set<ResourceLocation> values() {
        Set<ResourceLocation> values = TABLE.get(this);
        if (values == null) {
            values = new LinkedHashSet<>();
            TABLE.put(this, values);
            load(values);
        }
        return Collections.unmodifiableSet(values);
    }

    private void load(Set<ResourceLocation> values) {
        String path = "data/" + f_203868_.m_135827_() + "/tags/" + directory() + "/" + f_203868_.m_135815_() + ".json";
        for (String id : HOST.getOrDefault(directory() + "/" + f_203868_, java.util.List.of())) values.add(new ResourceLocation(id));
        try {
            Enumeration<URL> files = TagKey.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                    for (JsonElement entry : json.getAsJsonArray("values")) {
                        // Nothing here checks that an id exists, so an object entry marked
                        // "required": false is added even when its id is unknown. The game drops
                        // such optional entries and fails a tag that names a missing required one.
                        String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                        if (id.startsWith("#")) values.addAll(new TagKey<T>(f_203867_, new ResourceLocation(id.substring(1))).values());
                        else values.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String directory() {
        ResourceLocation registry = f_203867_.m_135782_();
        String name = registry.m_135815_();
        if (!registry.m_135827_().equals("minecraft")) return registry.m_135827_() + "/" + name;
        return switch (name) {
            case "block", "item", "entity_type", "fluid", "game_event" -> name + "s";
            default -> name;
        };
    }
}
