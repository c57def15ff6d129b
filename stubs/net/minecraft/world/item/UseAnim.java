// Stand-in for Minecraft's UseAnim: how an item is held while used.
package net.minecraft.world.item;

/**
 * Lacks Minecraft's crossbow, spyglass, horn and brush animations.
 */
public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW,
    SPEAR
}
