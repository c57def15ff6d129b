// Stand-in for Forge's IGlobalLootModifier: changes the loot of every roll; decoded from JSON by its registered codec.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
        LootItemCondition[] conditions = new LootItemCondition[json.getAsJsonArray().size()];
        int i = 0;
        for (JsonElement c : json.getAsJsonArray()) conditions[i++] = LootItemConditions.fromJson(c.getAsJsonObject());
        return conditions;
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
