// Stand-in for Minecraft's ItemSupplier.
package net.minecraft.world.entity.projectile;

/**
 * Declares no getItem, unlike Minecraft's.
 */
public interface ItemSupplier {
}
