// Stand-in for Minecraft's ReputationEventType: named reputation events.
package net.minecraft.world.entity.ai.village;

public interface ReputationEventType {
    // TRADE
    ReputationEventType f_26989_ = m_26991_("trade");

    // create
    static ReputationEventType m_26991_(String name) {
        return new ReputationEventType() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
