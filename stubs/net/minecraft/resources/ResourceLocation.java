// Stand-in for Minecraft's ResourceLocation: namespace and path.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import java.util.Objects;

/**
 * Nothing is validated, so tryParse never gives null here; Minecraft rejects invalid characters.
 */
public class ResourceLocation implements Comparable<ResourceLocation> {
    /** CODEC: from "namespace:path" */
    public static final Codec<ResourceLocation> f_135803_ = json -> new ResourceLocation(json.getAsString());
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.contains(":") ? location.substring(location.indexOf(':') + 1) : location);
    }

    /** tryParse */
    public static ResourceLocation m_135820_(String location) {
        return new ResourceLocation(location);
    }

    /** getPath */
    public String m_135815_() {
        return path;
    }

    /** getNamespace */
    public String m_135827_() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public int compareTo(ResourceLocation o) {
        // Compares the namespace:path text; Minecraft compares paths first, then namespaces.
        return toString().compareTo(o.toString());
    }
}
