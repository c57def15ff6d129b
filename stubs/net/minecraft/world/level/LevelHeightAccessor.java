// Stand-in for Minecraft's LevelHeightAccessor: the build height range (overworld: -64 to 320).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    // getHeight
    default int m_141928_() {
        // This is abstract in Minecraft; fixed here.
        return 384;
    }

    // getMinBuildHeight
    default int m_141937_() {
        return -64;
    }

    // getMaxBuildHeight
    default int m_151558_() {
        return m_141937_() + m_141928_();
    }
}
