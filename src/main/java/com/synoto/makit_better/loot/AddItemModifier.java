package com.synoto.makit_better.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Global loot modifier registered as "add_item". When its conditions pass, one of the given item
 * is added to the rolled loot.
 */
public class AddItemModifier extends LootModifier {
    /**
     * Reads "conditions" and "item" (an item registry id). Memoized, so the codec is built once,
     * after the item registry can be looked up.
     */
    public static final Supplier<Codec<AddItemModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(instance -> codecStart(instance)
            .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(modifier -> modifier.item))
            .apply(instance, AddItemModifier::new)));

    /**
     * The item read from the "item" field. Each passing roll adds one stack of size 1.
     */
    private final Item item;

    /**
     * LootModifier checks the conditions before doApply runs.
     */
    public AddItemModifier(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn);
        this.item = item;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A single item is added on top of whatever the table already dropped.
        generatedLoot.add(new ItemStack(this.item));
        // The same list is returned, so drops added earlier stay in it.
        return generatedLoot;
    }

    /**
     * Returns the memoized codec, the same instance on every call.
     */
    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
