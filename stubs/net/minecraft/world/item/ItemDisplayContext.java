// Stand-in for Minecraft's ItemDisplayContext: where an item is drawn.
package net.minecraft.world.item;

/**
 * Minecraft has more values.
 */
public enum ItemDisplayContext {
    NONE,
    GUI,
    GROUND,
    FIXED
}
