// Stand-in for Minecraft's LootTable: pools of weighted item / empty / loot-table / alternatives entries, with rolls,
// the item functions block tables use and conditions, rolled for real; Forge's global loot modifiers are applied to each roll.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public class LootTable {
    // EMPTY
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<Pool> pools;
    private ResourceLocation lootTableId;

    public LootTable(List<Pool> pools) {
        this.pools = List.copyOf(pools);
    }

    public void setLootTableId(ResourceLocation id) {
        // Forge throws when a table already has an id; this stub lets it be replaced.
        this.lootTableId = id;
    }

    // getRandomItems: seed 0 takes the level's random
    public void m_287276_(LootParams params, long seed, Consumer<ItemStack> output) {
        RandomSource random = seed == 0L ? params.level.m_213780_() : RandomSource.m_216335_(seed);
        m_287195_(new LootContext(params, random, params.level.m_7654_().m_278653_())).forEach(output);
    }

    // getRandomItems: the roll, stacks split to their maximum size, then changed by the global loot modifiers
    public ObjectArrayList<ItemStack> m_287195_(LootContext context) {
        ObjectArrayList<ItemStack> rolled = new ObjectArrayList<>();
        m_79131_(context, stack -> {
            // Minecraft also drops items whose feature flag is disabled; every item passes here.
            int count = stack.m_41613_();
            if (count < stack.m_41741_()) rolled.add(stack);
            else while (count > 0) {
                ItemStack part = stack.m_255036_(Math.min(stack.m_41741_(), count));
                count -= part.m_41613_();
                rolled.add(part);
            }
        });
        context.setQueriedLootTableId(lootTableId);
        ObjectArrayList<ItemStack> loot = rolled;
        for (IGlobalLootModifier modifier : context.m_278643_().getLootModifierManager().getAllLootMods()) loot = modifier.apply(loot, context);
        return loot;
    }

    // getRandomItemsRaw
    public void m_79131_(LootContext context, Consumer<ItemStack> output) {
        // Minecraft refuses, with a warning, to roll a table already being rolled in the same
        // context; nothing here tracks that.
        for (Pool pool : pools) pool.roll(context, output);
    }

    public static LootTable fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        // Top-level functions are ignored, unlike Minecraft, which applies a table's functions to
        // every stack it gives.
        if (json.has("pools")) for (JsonElement pool : json.getAsJsonArray("pools")) pools.add(Pool.fromJson(pool.getAsJsonObject()));
        return new LootTable(pools);
    }

    private static List<LootItemCondition> readConditions(JsonObject json) {
        List<LootItemCondition> list = new ArrayList<>();
        if (json.has("conditions")) for (JsonElement c : json.getAsJsonArray("conditions")) list.add(LootItemConditions.fromJson(c.getAsJsonObject()));
        return list;
    }

    private static boolean allPass(List<LootItemCondition> conditions, LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return false;
        return true;
    }

    // A number provider: a constant (min == max) or uniform between min and max.
    public record Range(float min, float max) {
        public static Range fromJson(JsonElement json) {
            if (json.isJsonPrimitive()) return new Range(json.getAsFloat(), json.getAsFloat());
            JsonObject obj = json.getAsJsonObject();
            String type = obj.has("type") ? new ResourceLocation(obj.get("type").getAsString()).toString() : "minecraft:uniform";
            return switch (type) {
                case "minecraft:constant" -> new Range(obj.get("value").getAsFloat(), obj.get("value").getAsFloat());
                case "minecraft:uniform" -> new Range(obj.get("min").getAsFloat(), obj.get("max").getAsFloat());
                // Binomial and score providers, which Minecraft reads, throw here.
                default -> throw new JsonParseException("Unsupported number provider " + type);
            };
        }

        public int getInt(RandomSource random) {
            int lo = Math.round(min);
            int hi = Math.round(max);
            return lo >= hi ? lo : lo + random.m_188503_(hi - lo + 1);
        }

        public float getFloat(RandomSource random) {
            return min >= max ? min : min + random.m_188501_() * (max - min);
        }
    }

    public record Pool(Range rolls, Range bonusRolls, List<Entry> entries, List<LootItemCondition> conditions) {
        static Pool fromJson(JsonObject json) {
            List<Entry> entries = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("entries")) entries.add(Entry.fromJson(e.getAsJsonObject()));
            // Pool-level functions are ignored; Minecraft applies them to every stack the pool
            // gives.
            return new Pool(Range.fromJson(json.get("rolls")), json.has("bonus_rolls") ? Range.fromJson(json.get("bonus_rolls")) : new Range(0, 0),
                    entries, readConditions(json));
        }

        void roll(LootContext context, Consumer<ItemStack> output) {
            if (!allPass(conditions, context)) return;
            RandomSource random = context.m_230907_();
            int rolls = rolls().getInt(random) + (int) Math.floor(bonusRolls.getFloat(random) * context.m_78945_());
            for (int i = 0; i < rolls; i++) rollOnce(context, output);
        }

        // one weighted pick among the entries whose conditions pass
        private void rollOnce(LootContext context, Consumer<ItemStack> output) {
            List<Entry> usable = new ArrayList<>();
            List<Integer> weights = new ArrayList<>();
            int total = 0;
            for (Entry entry : entries) {
                if (!allPass(entry.conditions, context)) continue;
                int weight = Math.max((int) Math.floor(entry.weight + entry.quality * context.m_78945_()), 0);
                if (weight == 0) continue;
                usable.add(entry);
                weights.add(weight);
                total += weight;
            }
            if (usable.isEmpty()) return;
            if (usable.size() == 1) {
                usable.get(0).create(context, output);
                return;
            }
            int pick = context.m_230907_().m_188503_(total);
            for (int i = 0; i < usable.size(); i++) {
                pick -= weights.get(i);
                if (pick < 0) {
                    usable.get(i).create(context, output);
                    return;
                }
            }
        }
    }

    // An entry: an item, another loot table, the first child whose conditions pass (alternatives), or nothing; its
    // functions change each stack it gives.
    public record Entry(Item item, ResourceLocation table, List<Entry> children, List<BiFunction<ItemStack, LootContext, ItemStack>> functions,
                        int weight, int quality, List<LootItemCondition> conditions) {
        static Entry fromJson(JsonObject json) {
            String type = new ResourceLocation(json.get("type").getAsString()).toString();
            int weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
            int quality = json.has("quality") ? json.get("quality").getAsInt() : 0;
            List<BiFunction<ItemStack, LootContext, ItemStack>> functions = new ArrayList<>();
            if (json.has("functions")) for (JsonElement f : json.getAsJsonArray("functions")) functions.add(function(f.getAsJsonObject()));
            List<Entry> children = new ArrayList<>();
            return switch (type) {
                case "minecraft:item" -> {
                    ResourceLocation name = new ResourceLocation(json.get("name").getAsString());
                    Item item = ForgeRegistries.ITEMS.getValue(name);
                    if (item == null) throw new JsonParseException("Unknown item " + name);
                    yield new Entry(item, null, children, functions, weight, quality, readConditions(json));
                }
                case "minecraft:loot_table" -> new Entry(null, new ResourceLocation(json.get("name").getAsString()), children, functions, weight, quality, readConditions(json));
                case "minecraft:alternatives" -> {
                    for (JsonElement c : json.getAsJsonArray("children")) children.add(fromJson(c.getAsJsonObject()));
                    // Minecraft gives a composite entry no weight or functions and weighs the
                    // first passing child instead; here the alternatives entry's own weight and
                    // functions count, and a roll landing on it gives nothing when no child
                    // passes.
                    yield new Entry(null, null, children, functions, weight, quality, readConditions(json));
                }
                case "minecraft:empty" -> new Entry(null, null, children, functions, weight, quality, readConditions(json));
                // Tag, dynamic, group and sequence entries, which Minecraft supports, throw here.
                default -> throw new JsonParseException("Unsupported loot entry type " + type);
            };
        }

        // set_count, explosion_decay and apply_bonus (ore_drops), each applied only when its own conditions pass
        private static BiFunction<ItemStack, LootContext, ItemStack> function(JsonObject json) {
            String name = new ResourceLocation(json.get("function").getAsString()).toString();
            List<LootItemCondition> conditions = readConditions(json);
            BiFunction<ItemStack, LootContext, ItemStack> function = switch (name) {
                case "minecraft:set_count" -> {
                    Range count = Range.fromJson(json.get("count"));
                    boolean add = json.has("add") && json.get("add").getAsBoolean();
                    // Minecraft clamps the new count to between 0 and the item's maximum stack
                    // size; there is no clamp here.
                    yield (stack, context) -> withCount(stack, (add ? stack.m_41613_() : 0) + count.getInt(context.m_230907_()));
                }
                // each item survives with chance 1 / explosion radius
                case "minecraft:explosion_decay" -> (stack, context) -> {
                    Float radius = context.m_78953_(LootContextParams.f_81464_);
                    if (radius == null) return stack;
                    int kept = 0;
                    for (int i = 0; i < stack.m_41613_(); i++) if (context.m_230907_().m_188501_() <= 1.0F / radius) kept++;
                    return withCount(stack, kept);
                };
                case "minecraft:apply_bonus" -> {
                    // Only ore_drops is read; Minecraft's binomial_with_bonus_count and
                    // uniform_bonus_count formulas throw here.
                    if (!new ResourceLocation(json.get("formula").getAsString()).toString().equals("minecraft:ore_drops")) throw new JsonParseException("Unsupported bonus " + json);
                    // an enchantment the stand-in does not register (fortune) is on no tool
                    Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(json.get("enchantment").getAsString()));
                    yield (stack, context) -> {
                        ItemStack tool = context.m_78953_(LootContextParams.f_81463_);
                        int level = tool == null || enchantment == null ? 0 : EnchantmentHelper.m_44843_(enchantment, tool);
                        return level <= 0 ? stack : withCount(stack, stack.m_41613_() * (Math.max(context.m_230907_().m_188503_(level + 2) - 1, 0) + 1));
                    };
                }
                // Other Minecraft functions, such as set_nbt or copy_name, throw here.
                default -> throw new JsonParseException("Unsupported loot function " + json);
            };
            return (stack, context) -> allPass(conditions, context) ? function.apply(stack, context) : stack;
        }

        private static ItemStack withCount(ItemStack stack, int count) {
            stack.m_41764_(count);
            return stack;
        }

        void create(LootContext context, Consumer<ItemStack> output) {
            Consumer<ItemStack> out = stack -> {
                for (BiFunction<ItemStack, LootContext, ItemStack> function : functions) stack = function.apply(stack, context);
                output.accept(stack);
            };
            for (Entry child : children) if (allPass(child.conditions, context)) {
                child.create(context, out);
                return;
            }
            if (item != null) out.accept(new ItemStack(item));
            else if (table != null) context.m_278643_().m_278676_(table).m_79131_(context, out);
        }
    }
}
