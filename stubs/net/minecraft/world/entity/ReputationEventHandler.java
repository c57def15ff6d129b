// Stand-in for Minecraft's ReputationEventHandler.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.village.ReputationEventType;

public interface ReputationEventHandler {
    // onReputationEventFrom
    void m_6814_(ReputationEventType type, Entity target);
}
