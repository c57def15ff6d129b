// Stand-in for Minecraft's DifficultyInstance: the base difficulty of a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
    }

    // getDifficulty
    public Difficulty m_19048_() {
        return base;
    }
}
