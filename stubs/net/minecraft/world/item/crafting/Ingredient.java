// Stand-in for Minecraft's Ingredient: a set of matching items, from items, stacks or an item tag.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class Ingredient implements Predicate<ItemStack> {
    // EMPTY
    public static final Ingredient f_43901_ = new Ingredient(List::of);

    private final Supplier<List<ItemStack>> source;
    @Nullable
    private ItemStack[] itemStacks;

    protected Ingredient(Supplier<List<ItemStack>> source) {
        this.source = source;
    }

    // getItems
    public ItemStack[] m_43908_() {
        if (itemStacks == null) itemStacks = source.get().toArray(new ItemStack[0]);
        return itemStacks;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (ItemStack candidate : m_43908_()) {
            if (candidate.m_150930_(stack.m_41720_())) return true;
        }
        return false;
    }

    // isEmpty
    public boolean m_43947_() {
        return m_43908_().length == 0;
    }

    // toNetwork
    public final void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] items = m_43908_();
        buffer.m_130130_(items.length);
        for (ItemStack stack : items) buffer.m_130055_(stack);
    }

    // fromNetwork
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < size; i++) items.add(buffer.m_130267_());
        return new Ingredient(() -> items);
    }

    // of
    public static Ingredient m_43929_(ItemLike... items) {
        List<ItemStack> stacks = Arrays.stream(items).map(ItemStack::new).toList();
        return new Ingredient(() -> stacks);
    }

    // of
    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(() -> tag.values().stream()
                .map(ForgeRegistries.ITEMS::getValue)
                .filter(item -> item != null)
                .map(ItemStack::new)
                .toList());
    }

    // fromJson
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonParseException("Item cannot be null");
        if (json.isJsonObject()) return valueFromJson(json.getAsJsonObject());
        JsonArray array = json.getAsJsonArray();
        List<Ingredient> parts = new ArrayList<>();
        for (JsonElement element : array) parts.add(valueFromJson(element.getAsJsonObject()));
        return new Ingredient(() -> parts.stream().flatMap(p -> Arrays.stream(p.m_43908_())).toList());
    }

    private static Ingredient valueFromJson(JsonObject json) {
        // An entry holding both "item" and "tag" takes the item here, while Minecraft rejects such
        // an entry with a parse error.
        if (json.has("item")) {
            ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null) throw new JsonParseException("Unknown item '" + id + "'");
            return m_43929_(item);
        }
        if (json.has("tag")) {
            return m_204132_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(json.get("tag").getAsString())));
        }
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }
}
