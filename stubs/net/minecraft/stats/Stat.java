// Stand-in for Minecraft's Stat: one statistic of a type, for a value.
package net.minecraft.stats;

public class Stat<T> {
    protected Stat(T value) {
    }
}
