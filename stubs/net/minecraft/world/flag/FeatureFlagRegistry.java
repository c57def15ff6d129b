// Stand-in for Minecraft's FeatureFlagRegistry: the known feature flags.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlagRegistry {
    private final FeatureFlagSet allFlags;

    public FeatureFlagRegistry(Set<String> flags) {
        this.allFlags = new FeatureFlagSet(Set.copyOf(flags));
    }

    // allFlags
    public FeatureFlagSet m_247355_() {
        return allFlags;
    }
}
