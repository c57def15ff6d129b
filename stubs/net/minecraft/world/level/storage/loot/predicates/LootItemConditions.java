// Stand-in for Minecraft's LootItemConditions: the condition types read from loot JSON (random_chance, survives_explosion,
// block_state_property, match_tool by enchantments, forge:loot_table_id).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class LootItemConditions {
    public static LootItemCondition fromJson(JsonObject json) {
        String type = new ResourceLocation(json.get("condition").getAsString()).toString();
        return switch (type) {
            case "minecraft:random_chance" -> new LootItemRandomChanceCondition(json.get("chance").getAsFloat());
            // passes with chance 1 / explosion radius, always when no explosion is involved
            case "minecraft:survives_explosion" -> context -> {
                Float radius = context.m_78953_(LootContextParams.f_81464_);
                return radius == null || context.m_230907_().m_188501_() <= 1.0F / radius;
            };
            case "minecraft:block_state_property" -> {
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.get("block").getAsString()));
                Map<String, String> wanted = new HashMap<>();
                // Only exact string values are read; Minecraft also takes min/max ranges and
                // rejects property names the block lacks, which here just fail the test.
                if (json.has("properties")) json.getAsJsonObject("properties").entrySet().forEach(e -> wanted.put(e.getKey(), e.getValue().getAsString()));
                yield context -> {
                    BlockState state = context.m_78953_(LootContextParams.f_81461_);
                    return state != null && state.m_60734_() == block && wanted.entrySet().stream().allMatch(w -> state.m_61148_().entrySet().stream()
                            .anyMatch(value -> value.getKey().m_61708_().equals(w.getKey()) && value.getKey().m_6215_(w.getValue()).equals(Optional.of(value.getValue()))));
                };
            }
            // the tool's enchantments, each at least at its minimum level
            case "minecraft:match_tool" -> {
                Map<Enchantment, Integer> wanted = new HashMap<>();
                for (JsonElement e : json.getAsJsonObject("predicate").getAsJsonArray("enchantments")) {
                    JsonObject enchantment = e.getAsJsonObject();
                    JsonObject levels = enchantment.has("levels") ? enchantment.getAsJsonObject("levels") : new JsonObject();
                    wanted.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantment.get("enchantment").getAsString())),
                            levels.has("min") ? levels.get("min").getAsInt() : 1);
                }
                yield context -> {
                    ItemStack tool = context.m_78953_(LootContextParams.f_81463_);
                    return tool != null && wanted.entrySet().stream().allMatch(w -> EnchantmentHelper.m_44843_(w.getKey(), tool) >= w.getValue());
                };
            }
            case "forge:loot_table_id" -> new LootTableIdCondition(new ResourceLocation(json.get("loot_table_id").getAsString()));
            // Other conditions Minecraft reads, such as inverted or killed_by_player, throw here.
            default -> throw new JsonParseException("Unsupported loot condition " + type);
        };
    }
}
