// Stand-in for Minecraft's Shapes: building and combining voxel shapes kept as box lists.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    // empty
    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    // block
    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    // box
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Takes the corners as given with no check, unlike Minecraft, which throws
        // IllegalArgumentException when a minimum exceeds its maximum.
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    // or
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        // Concatenates the box lists unmerged, so overlapping boxes both stay, unlike Minecraft,
        // which merges the shapes into one voxel grid.
        List<AABB> all = new ArrayList<>(a.m_83299_());
        all.addAll(b.m_83299_());
        return new VoxelShape(all);
    }

    // or
    public static VoxelShape m_83124_(VoxelShape a, VoxelShape... more) {
        VoxelShape s = a;
        for (VoxelShape m : more) s = m_83110_(s, m);
        return s;
    }

    // join: keeps the parts (only in a, only in b, in both) the operation accepts
    public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) {
        // Minecraft throws IllegalArgumentException for an operation true on (false, false); this
        // stub accepts it.
        List<AABB> out = new ArrayList<>();
        if (op.m_82701_(true, false)) out.addAll(subtract(a.m_83299_(), b.m_83299_()));
        if (op.m_82701_(false, true)) out.addAll(subtract(b.m_83299_(), a.m_83299_()));
        if (op.m_82701_(true, true)) {
            for (AABB x : a.m_83299_()) {
                for (AABB y : b.m_83299_()) {
                    if (x.m_82381_(y)) out.add(new AABB(Math.max(x.f_82288_, y.f_82288_), Math.max(x.f_82289_, y.f_82289_), Math.max(x.f_82290_, y.f_82290_),
                            Math.min(x.f_82291_, y.f_82291_), Math.min(x.f_82292_, y.f_82292_), Math.min(x.f_82293_, y.f_82293_)));
                }
            }
        }
        return new VoxelShape(out);
    }

    private static List<AABB> subtract(List<AABB> from, List<AABB> cut) {
        List<AABB> result = new ArrayList<>(from);
        for (AABB c : cut) {
            List<AABB> next = new ArrayList<>();
            for (AABB r : result) {
                if (!r.m_82381_(c)) {
                    next.add(r);
                    continue;
                }
                double x1 = Math.max(r.f_82288_, c.f_82288_), x2 = Math.min(r.f_82291_, c.f_82291_);
                double y1 = Math.max(r.f_82289_, c.f_82289_), y2 = Math.min(r.f_82292_, c.f_82292_);
                if (r.f_82288_ < x1) next.add(new AABB(r.f_82288_, r.f_82289_, r.f_82290_, x1, r.f_82292_, r.f_82293_));
                if (x2 < r.f_82291_) next.add(new AABB(x2, r.f_82289_, r.f_82290_, r.f_82291_, r.f_82292_, r.f_82293_));
                if (r.f_82289_ < y1) next.add(new AABB(x1, r.f_82289_, r.f_82290_, x2, y1, r.f_82293_));
                if (y2 < r.f_82292_) next.add(new AABB(x1, y2, r.f_82290_, x2, r.f_82292_, r.f_82293_));
                if (r.f_82290_ < c.f_82290_) next.add(new AABB(x1, y1, r.f_82290_, x2, y2, c.f_82290_));
                if (c.f_82293_ < r.f_82293_) next.add(new AABB(x1, y1, c.f_82293_, x2, y2, r.f_82293_));
            }
            result = next;
        }
        return result;
    }
}
