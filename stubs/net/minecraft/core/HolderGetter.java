// Stand-in for Minecraft's HolderGetter: looks up holders by key or tag.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    // getOrThrow
    Holder.Reference<T> m_255043_(ResourceKey<T> key);

    // getOrThrow (tag)
    HolderSet.Named<T> m_254956_(TagKey<T> tag);
}
