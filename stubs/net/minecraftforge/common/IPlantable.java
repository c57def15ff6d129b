// Stand-in for Forge's IPlantable: a plant that asks the block below whether it can grow there.
package net.minecraftforge.common;

/**
 * Empty here; Forge's interface declares getPlant and getPlantType.
 */
public interface IPlantable {
}
