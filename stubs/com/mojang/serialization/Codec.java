// Stand-in for DFU's Codec: decodes a value from JSON, the only format here; encoding is not rebuilt.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.Optional;

@FunctionalInterface
public interface Codec<A> {
    // reads the value, throwing on malformed input
    A read(JsonElement json);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            // ops is ignored here, but DFU decodes through it for any format.
            return DataResult.success(read((JsonElement) input));
        } catch (RuntimeException e) {
            return DataResult.error(() -> String.valueOf(e.getMessage()));
        }
    }

    default MapCodec<A> fieldOf(String name) {
        return obj -> {
            if (!obj.has(name)) throw new JsonParseException("No key " + name + " in " + obj);
            return read(obj.get(name));
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return obj -> obj.has(name) ? Optional.of(read(obj.get(name))) : Optional.empty();
    }

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            int i = json.getAsInt();
            if (i < min || i > max) throw new JsonParseException("Value " + i + " outside of range [" + min + ":" + max + "]");
            return i;
        };
    }
}
