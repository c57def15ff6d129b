// Stand-in for Minecraft's MutableComponent: contents plus appended siblings; styling is only drawn, so it is not kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents m_214077_() {
        return contents;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    /**
     * Ignores the format; Minecraft's withStyle applies it.
     */
    public MutableComponent m_130940_(ChatFormatting format) { // withStyle
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
