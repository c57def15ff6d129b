// Stand-in for Minecraft's Registry: a registry's key is all the mod uses of the type.
package net.minecraft.core;

public interface Registry<T> {
}
