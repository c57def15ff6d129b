// Stand-in for Minecraft's LootContext: one loot roll's parameters, random and loot data (plus Forge's queried table id).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private final LootDataManager lootData;
    private ResourceLocation queriedLootTableId;

    public LootContext(LootParams params, RandomSource random, LootDataManager lootData) {
        this.params = params;
        this.random = random;
        this.lootData = lootData;
    }

    // getRandom
    public RandomSource m_230907_() {
        return random;
    }

    // getLuck
    public float m_78945_() {
        return params.luck;
    }

    // getResolver
    public LootDataManager m_278643_() {
        return lootData;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public void setQueriedLootTableId(ResourceLocation id) {
        this.queriedLootTableId = id;
    }
}
