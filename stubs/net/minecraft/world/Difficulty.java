// Stand-in for Minecraft's Difficulty: the four difficulties and their ids.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    // getId
    public int m_19028_() {
        return this.ordinal();
    }
}
