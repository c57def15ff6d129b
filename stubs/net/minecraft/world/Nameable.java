// Stand-in for Minecraft's Nameable: something with a name and maybe a custom one.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

import javax.annotation.Nullable;

public interface Nameable {
    // getName
    Component m_7755_();

    // hasCustomName
    default boolean m_8077_() {
        return m_7770_() != null;
    }

    // getDisplayName
    default Component m_5446_() {
        return m_7755_();
    }

    // getCustomName
    @Nullable
    default Component m_7770_() {
        return null;
    }
}
