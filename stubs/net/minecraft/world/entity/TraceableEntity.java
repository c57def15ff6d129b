// Stand-in for Minecraft's TraceableEntity.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface TraceableEntity {
    // getOwner
    @Nullable
    Entity m_19749_();
}
