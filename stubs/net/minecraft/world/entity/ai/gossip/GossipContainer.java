// Stand-in for Minecraft's GossipContainer: gossip values per entity UUID and kind; reputation is their weighted sum.
package net.minecraft.world.entity.ai.gossip;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class GossipContainer {
    /**
     * Values never decay here, unlike Minecraft, where gossip fades over time.
     */
    private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

    // add: values add up to the kind's cap
    public void m_26191_(UUID target, GossipType type, int value) {
        Map<GossipType, Integer> entries = gossips.computeIfAbsent(target, k -> new EnumMap<>(GossipType.class));
        int old = entries.getOrDefault(type, 0);
        int sum = old + value;
        entries.put(type, sum > type.max ? Math.max(type.max, old) : sum);
        if (entries.get(type) <= 0) entries.remove(type);
    }

    // getReputation
    public int m_26195_(UUID target, Predicate<GossipType> filter) {
        int total = 0;
        for (Map.Entry<GossipType, Integer> e : gossips.getOrDefault(target, Map.of()).entrySet()) {
            if (filter.test(e.getKey())) total += e.getValue() * e.getKey().weight;
        }
        return total;
    }
}
