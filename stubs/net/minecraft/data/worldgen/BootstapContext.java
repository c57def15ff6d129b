// Stand-in for Minecraft's BootstapContext: records a datagen bootstrap's registrations (key -> value); contexts sharing a
// map see each other's entries through lookups.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BootstapContext<T> {
    private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
    private final Map<ResourceKey<?>, BootstapContext<?>> registries;

    public BootstapContext(ResourceKey<? extends Registry<T>> registry, Map<ResourceKey<?>, BootstapContext<?>> registries) {
        this.registries = registries;
        registries.put(registry, this);
    }

    public Map<ResourceKey<T>, T> getEntries() {
        return Collections.unmodifiableMap(entries);
    }

    // register
    public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration for " + key);
        return new Holder.Reference<>(key, value);
    }

    // lookup: a key not (yet) registered in that registry gives an unbound holder
    @SuppressWarnings("unchecked")
    public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
        return new HolderGetter<>() {
            @Override
            public Holder.Reference<S> m_255043_(ResourceKey<S> key) {
                BootstapContext<S> other = (BootstapContext<S>) registries.get(registry);
                return new Holder.Reference<>(key, other == null ? null : other.entries.get(key));
            }

            @Override
            public HolderSet.Named<S> m_254956_(TagKey<S> tag) {
                // In this stub every tag gives an empty set, whereas Minecraft's lookup gives a
                // named set holding the tag's entries.
                return new HolderSet.Named<>(List.of());
            }
        };
    }
}
