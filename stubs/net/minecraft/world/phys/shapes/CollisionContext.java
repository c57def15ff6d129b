// Stand-in for Minecraft's CollisionContext: who asks for a collision shape (nobody in particular here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    // empty
    static CollisionContext m_82749_() {
        return Empty.INSTANCE;
    }

    enum Empty implements CollisionContext {
        INSTANCE
    }
}
