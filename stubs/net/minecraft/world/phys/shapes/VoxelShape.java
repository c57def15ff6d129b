// Stand-in for Minecraft's VoxelShape: a shape kept as the list of its boxes.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

import java.util.List;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    // toAabbs
    public List<AABB> m_83299_() {
        // Hands out the held list, not a fresh one.
        return boxes;
    }

    // isEmpty
    public boolean m_83281_() {
        return boxes.isEmpty();
    }
}
