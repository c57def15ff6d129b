// Stand-in for Minecraft's ChunkPos: a 16x16 column position.
package net.minecraft.world.level;

public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    // getMinBlockX
    public int m_45604_() {
        return f_45578_ << 4;
    }

    // getMiddleBlockX
    public int m_151390_() {
        return m_45604_() + 7;
    }

    // getMiddleBlockZ
    public int m_151393_() {
        return m_45605_() + 7;
    }

    // getMinBlockZ
    public int m_45605_() {
        return f_45579_ << 4;
    }
}
