// Stand-in for Minecraft's FeatureFlags: the vanilla flag registry.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    // VANILLA_SET
    public static final FeatureFlagSet f_244377_ = new FeatureFlagSet(Set.of("minecraft:vanilla"));
    // REGISTRY
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(Set.of("minecraft:vanilla", "minecraft:bundle", "minecraft:trade_rebalance"));
}
