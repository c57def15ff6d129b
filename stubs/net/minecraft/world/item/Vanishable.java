// Stand-in for Minecraft's Vanishable marker: items that take Curse of Vanishing.
package net.minecraft.world.item;

public interface Vanishable {
}
