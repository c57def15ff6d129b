// Stand-in for Forge's LootModifierManager: reads data/forge/loot_modifiers/global_loot_modifiers.json (every copy on the
// classpath, "replace" honoured) on first use and decodes each listed modifier through its registered codec.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class LootModifierManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(LootModifierManager.class);
    private List<IGlobalLootModifier> modifiers;

    public Collection<IGlobalLootModifier> getAllLootMods() {
        // The modifiers are loaded once from the classpath and never reloaded, whereas Forge's
        // manager is a reload listener that rebuilds them from data packs on each resource reload.
        if (modifiers == null) modifiers = load();
        return modifiers;
    }

    private static List<IGlobalLootModifier> load() {
        ClassLoader loader = LootModifierManager.class.getClassLoader();
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject list = read(url.openStream());
                if (list.has("replace") && list.get("replace").getAsBoolean()) ids.clear();
                for (JsonElement e : list.getAsJsonArray("entries")) ids.add(new ResourceLocation(e.getAsString()));
            }
        } catch (IOException e) {
            // A read failure throws here, while Forge's manager logs the unreadable list and goes
            // on.
            throw new UncheckedIOException(e);
        }
        ForgeRegistry<Codec<? extends IGlobalLootModifier>> codecs = ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        List<IGlobalLootModifier> result = new ArrayList<>();
        for (ResourceLocation id : ids) {
            String path = "data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json";
            try (InputStream in = loader.getResourceAsStream(path)) {
                if (in == null) {
                    LOGGER.error("Couldn't find loot modifier {}", id);
                    continue;
                }
                JsonObject json = read(in);
                Codec<? extends IGlobalLootModifier> codec = codecs.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (codec == null) {
                    LOGGER.error("Unknown loot modifier type {} in {}", json.get("type"), id);
                    continue;
                }
                codec.parse(JsonOps.INSTANCE, json).resultOrPartial(error -> LOGGER.error("Couldn't decode loot modifier {}: {}", id, error))
                        .ifPresent(result::add);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return result;
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
