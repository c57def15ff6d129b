// Stand-in for Minecraft's RegistrySetBuilder: the registries and their bootstraps, run into recording contexts.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public interface RegistryBootstrap<T> {
        // run
        void m_254866_(BootstapContext<T> context);
    }

    // add
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    /** Runs every bootstrap in order; the contexts, by registry key, hold what each registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<?>, BootstapContext<?>> build() {
        Map<ResourceKey<?>, BootstapContext<?>> contexts = new LinkedHashMap<>();
        entries.forEach((key, bootstrap) -> ((RegistryBootstrap) bootstrap).m_254866_(new BootstapContext(key, contexts)));
        return contexts;
    }
}
