// Stand-in for Minecraft's Stat: one statistic of a type, for a value.
package net.minecraft.stats;

public class Stat<T> {
    private final T value;

    protected Stat(T value) {
        this.value = value;
    }

    // getValue
    public T m_12867_() {
        return value;
    }
}
