// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs the registry bootstraps and keeps their entries.
package net.minecraftforge.common.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final RegistrySetBuilder builder;
    public Map<ResourceKey<?>, BootstapContext<?>> entries = Map.of();

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        // No files are written, unlike Forge's provider, which saves the mods' built entries as
        // JSON in the pack output.
        entries = builder.build();
        return CompletableFuture.completedFuture(null);
    }
}
