// Stand-in for Minecraft's FeatureFlagSet: the set of enabled feature flags (here just named flags).
package net.minecraft.world.flag;

import java.util.Set;

public record FeatureFlagSet(Set<String> flags) {
    // isSubsetOf
    public boolean m_247715_(FeatureFlagSet other) {
        return other.flags.containsAll(flags);
    }
}
