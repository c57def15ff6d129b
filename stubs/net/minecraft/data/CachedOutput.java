// Stand-in for Minecraft's CachedOutput: where data providers would write their files; nothing is written here.
package net.minecraft.data;

public interface CachedOutput {
}
