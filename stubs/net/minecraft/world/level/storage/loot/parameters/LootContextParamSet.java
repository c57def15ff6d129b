// Stand-in for Minecraft's LootContextParamSet: the parameters a kind of loot roll requires and allows.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.Sets;

import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;
    private final Set<LootContextParam<?>> all;

    public LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        this.required = Set.copyOf(required);
        this.all = Sets.union(required, optional).immutableCopy();
    }

    // the set's check of the parameters a roll is given
    public void validate(Set<LootContextParam<?>> given) {
        Set<LootContextParam<?>> notAllowed = Sets.difference(given, all);
        if (!notAllowed.isEmpty()) throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + notAllowed);
        Set<LootContextParam<?>> missing = Sets.difference(required, given);
        if (!missing.isEmpty()) throw new IllegalArgumentException("Missing required parameters: " + missing);
    }
}
