// Stand-in for Potion.
package net.minecraft.world.item.alchemy;

public class Potion {
}
