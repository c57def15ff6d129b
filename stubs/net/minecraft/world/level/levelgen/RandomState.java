// Stand-in for Minecraft's RandomState: the noise state of a world's generation; nothing of it is rebuilt.
package net.minecraft.world.level.levelgen;

public final class RandomState {
}
