// Stand-in for Minecraft's LootContext: one loot roll's parameters, random and loot data (plus Forge's queried table id).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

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

    // getParamOrNull
    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) {
        return (T) params.params.get(param);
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
        // Null until set; Forge gives its unknown-table id instead.
        return queriedLootTableId;
    }

    public void setQueriedLootTableId(ResourceLocation id) {
        // Always replaces the id, null too; Forge keeps the first non-null.
        this.queriedLootTableId = id;
    }
}
