// Stand-in for Minecraft's Component: a chat text (literal or translatable) with siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    ComponentContents m_214077_(); // getContents

    List<Component> m_7360_(); // getSiblings

    default String getString() {
        StringBuilder sb = new StringBuilder(m_214077_().text());
        for (Component sibling : m_7360_()) sb.append(sibling.getString());
        return sb.toString();
    }

    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(new LiteralContents(text));
    }

    static MutableComponent m_237115_(String key) { // translatable
        return new MutableComponent(new TranslatableContents(key, new Object[0]));
    }

    static MutableComponent m_237110_(String key, Object... args) { // translatable with arguments
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent m_237119_() { // empty
        return m_237113_("");
    }
}
