// Stand-in for Minecraft's BlockPos: integer block coordinates and their neighbours.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    // containing
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    // containing
    public static BlockPos m_274446_(Position p) {
        return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_());
    }

    // offset
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    // relative
    public BlockPos m_121945_(Direction d) {
        return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
    }

    // above
    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }

    // below
    public BlockPos m_7495_() {
        return m_121945_(Direction.DOWN);
    }

    // above n
    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    // getCenter
    public Vec3 m_252807_() {
        return Vec3.m_82512_(this);
    }

    // asLong
    public long m_121878_() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    // betweenClosed: every position of the box, corners included
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Returns a list of separate positions built up front, unlike Minecraft, whose
        // betweenClosed yields one mutable position reused at each step, so callers there must
        // copy it with immutable() before keeping it.
        java.util.List<BlockPos> all = new java.util.ArrayList<>();
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) all.add(new BlockPos(x, y, z));
        return all;
    }

    // immutable
    public BlockPos m_7949_() {
        return this;
    }
}
