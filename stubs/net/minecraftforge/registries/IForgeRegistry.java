// Stand-in for Forge's IForgeRegistry: two-way look-up between names and values.
package net.minecraftforge.registries;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    void register(ResourceLocation key, V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    Set<Map.Entry<ResourceKey<V>, V>> getEntries();

    // decodes a registered name into its value (worldgen stand-in)
    default Codec<V> getCodec() {
        // Unlike Forge's registry codec, this one only decodes, from a JSON string naming a
        // registered value.
        return json -> {
            V value = getValue(new ResourceLocation(json.getAsString()));
            if (value == null) throw new JsonParseException("Unknown registry key in " + getRegistryKey().m_135782_() + ": " + json.getAsString());
            return value;
        };
    }
}
