// Stand-in for Minecraft's BooleanOp: how two shapes combine.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    // ONLY_FIRST
    BooleanOp f_82685_ = (a, b) -> a && !b;

    boolean m_82701_(boolean a, boolean b);
}
