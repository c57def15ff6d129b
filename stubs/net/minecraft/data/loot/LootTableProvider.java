// Stand-in for Minecraft's LootTableProvider: runs its sub-providers and keeps the tables they declare.
package net.minecraft.data.loot;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public class LootTableProvider implements DataProvider {
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    public Map<ResourceLocation, LootTable> getTables() {
        return Collections.unmodifiableMap(tables);
    }

    /**
     * Tables are kept in memory, not written, and are never validated against the entry's
     * parameter set, which Minecraft's provider does before writing.
     */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, table) -> {
                if (tables.put(id, table) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        Set<ResourceLocation> missing = new TreeSet<>(requiredTables);
        missing.removeAll(tables.keySet());
        if (!missing.isEmpty()) throw new IllegalStateException("Missing built-in tables: " + missing);
        return CompletableFuture.completedFuture(null);
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
