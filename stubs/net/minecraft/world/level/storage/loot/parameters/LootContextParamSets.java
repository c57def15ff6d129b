// Stand-in for Minecraft's LootContextParamSets: the kinds of loot roll the mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public class LootContextParamSets {
    // ENTITY
    public static final LootContextParamSet f_81415_ = new LootContextParamSet(Set.of(f_81455_, f_81460_, f_81457_), Set.of(f_81458_, f_81459_, f_81456_));
    // GIFT
    public static final LootContextParamSet f_81416_ = new LootContextParamSet(Set.of(f_81460_), Set.of(f_81455_));
    // BLOCK
    public static final LootContextParamSet f_81421_ = new LootContextParamSet(Set.of(f_81461_, f_81460_, f_81463_), Set.of(f_81455_, f_81462_, f_81464_));
}
