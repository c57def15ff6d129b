// Stand-in for Minecraft's ChatFormatting: the text colours and styles (only drawn, so just their names).
package net.minecraft;

public enum ChatFormatting {
    GOLD, GRAY, DARK_GRAY, BLUE, RED
}
