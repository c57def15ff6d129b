// Stand-in for Minecraft's Holder: a registry value, optionally with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface Holder<T> {
    // value
    T m_203334_();

    // Forge: get
    default T get() {
        return m_203334_();
    }

    // unwrapKey
    Optional<ResourceKey<T>> m_203543_();

    // direct
    static <T> Holder<T> m_205709_(T value) {
        // Direct holders here are keyless References, not Minecraft's separate Direct type;
        // unwrapKey on them still gives empty.
        return new Reference<>(null, value);
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.ofNullable(key);
        }
    }
}
