// Stand-in for Minecraft's RegistryAccess: the registries by key, here the Forge registries of this process and the damage types read from data/<ns>/damage_type.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.registries.ForgeRegistry;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public interface RegistryAccess extends HolderLookup.Provider {
    // registryOrThrow
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    /** Looks values up in the Forge registry of the same name; damage types come from their JSON. */
    class ForgeRegistryAccess implements RegistryAccess {
        @Override
        @SuppressWarnings("unchecked")
        public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
            if (key.m_135782_().equals(new ResourceLocation("damage_type"))) {
                return id -> new Holder.Reference<>(id, (E) readDamageType(id.m_135782_()));
            }
            HolderLookup.RegistryLookup<E> lookup = m_255025_(key);
            return lookup::m_255043_;
        }

        private static DamageType readDamageType(ResourceLocation id) {
            String path = "data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json";
            try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) throw new IllegalStateException("Missing damage type " + id);
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                DamageEffects effects = json.has("effects") ? DamageEffects.valueOf(json.get("effects").getAsString().toUpperCase(Locale.ROOT)) : DamageEffects.HURT;
                // Only message_id, exhaustion and effects are read from the damage type JSON;
                // scaling and death_message_type are ignored, unlike Minecraft's loader.
                return new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat(), effects);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Unreadable damage type " + id, e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> HolderLookup.RegistryLookup<T> m_255025_(ResourceKey<? extends Registry<? extends T>> key) {
            ForgeRegistry<T> registry = (ForgeRegistry<T>) ForgeRegistry.REGISTRIES.get(key.m_135782_());
            if (registry == null) throw new IllegalStateException("Missing registry: " + key.m_135782_());
            return new HolderLookup.RegistryLookup<>() {
                @Override
                public Holder.Reference<T> m_255043_(ResourceKey<T> id) {
                    T value = registry.getValue(id.m_135782_());
                    if (value == null) throw new IllegalStateException("Missing element " + id);
                    // A new Reference is made per lookup, so two lookups of one id give holders
                    // that are not equal, unlike Minecraft, which returns the same holder each
                    // time.
                    return new Holder.Reference<>(id, value);
                }

                @Override
                public HolderSet.Named<T> m_254956_(TagKey<T> tag) {
                    List<Holder<T>> holders = new ArrayList<>();
                    for (ResourceLocation id : tag.values()) {
                        T value = registry.getValue(id);
                        if (value != null) holders.add(new Holder.Reference<>(ResourceKey.m_135785_((ResourceKey<? extends Registry<T>>) key, id), value));
                    }
                    return new HolderSet.Named<>(holders);
                }
            };
        }
    }
}
