// Stand-in for Minecraft's BonemealableBlock: a block bone meal can grow.
package net.minecraft.world.level.block;

/**
 * Declares nothing; vanilla has bone meal methods.
 */
public interface BonemealableBlock {
}
