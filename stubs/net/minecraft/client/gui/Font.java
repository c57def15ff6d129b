// Stand-in for Minecraft's Font: line height only; no glyphs are loaded, so text has no width.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    // lineHeight
    public final int f_92710_ = 9;

    // width: the glyph widths come from font files that are not loaded here
    public int m_92852_(Component text) {
        return 0;
    }
}
