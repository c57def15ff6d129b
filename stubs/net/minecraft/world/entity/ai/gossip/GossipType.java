// Stand-in for Minecraft's GossipType: each kind of gossip with its reputation weight and cap.
package net.minecraft.world.entity.ai.gossip;

public enum GossipType {
    /**
     * Only three kinds exist here; Minecraft also has MAJOR_NEGATIVE and MAJOR_POSITIVE.
     */
    MINOR_NEGATIVE(-1, 200), MINOR_POSITIVE(1, 200), TRADING(1, 25);

    final int weight;
    final int max;

    GossipType(int weight, int max) {
        this.weight = weight;
        this.max = max;
    }
}
