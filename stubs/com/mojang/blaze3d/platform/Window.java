// Stand-in for Blaze3D's Window: the GUI-scaled size of the default 854x480 window at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here, unlike the real window, whose size follows resizing and the GUI scale.
     */
    private int guiScaledWidth = 427;
    private int guiScaledHeight = 240;

    // getGuiScaledWidth
    public int m_85445_() {
        return guiScaledWidth;
    }

    // getGuiScaledHeight
    public int m_85446_() {
        return guiScaledHeight;
    }
}
