// Stand-in for Minecraft's PlacementModifier: one step of a placed feature's placement; positions are not computed here.
package net.minecraft.world.level.levelgen.placement;

/**
 * Unlike Minecraft's, it declares no getPositions or type method.
 */
public abstract class PlacementModifier {
}
