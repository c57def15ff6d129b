// Stand-in for Minecraft's LootDataManager: loot tables read on first use from data/<ns>/loot_tables/<path>.json on the
// classpath, and (Forge) the global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.LootModifierManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LootDataManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(LootDataManager.class);
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();
    private final LootModifierManager lootModifiers = new LootModifierManager();

    // getLootTable: a table missing or unreadable is the empty one
    public LootTable m_278676_(ResourceLocation id) {
        // Each table is read from the classpath on first request and cached, a failed read
        // included as the empty table; Minecraft loads every table on data reload.
        return tables.computeIfAbsent(id, LootDataManager::load);
    }

    public LootModifierManager getLootModifierManager() {
        return lootModifiers;
    }

    private static LootTable load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return LootTable.f_79105_;
            LootTable table = LootTable.fromJson(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            table.setLootTableId(id);
            return table;
        } catch (Exception e) {
            LOGGER.error("Couldn't parse loot table {}", id, e);
            return LootTable.f_79105_;
        }
    }
}
