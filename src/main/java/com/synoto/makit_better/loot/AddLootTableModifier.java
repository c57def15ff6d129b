package com.synoto.makit_better.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

/**
 * Global loot modifier registered as "add_loot_table". When its conditions pass, another loot
 * table is rolled with the same context and its drops are added to the loot.
 */
public class AddLootTableModifier extends LootModifier {
    /**
     * Reads "conditions" and "loot_table" (the id of the table to roll).
     */
    public static final Supplier<Codec<AddLootTableModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(instance -> codecStart(instance)
            .and(ResourceLocation.f_135803_.fieldOf("loot_table").forGetter(modifier -> modifier.lootTable))
            .apply(instance, AddLootTableModifier::new)));

    /**
     * The id read from "loot_table". It is looked up afresh on every roll.
     */
    private final ResourceLocation lootTable;

    /**
     * LootModifier checks the conditions before doApply runs.
     */
    public AddLootTableModifier(LootItemCondition[] conditionsIn, ResourceLocation lootTable) {
        super(conditionsIn);
        this.lootTable = lootTable;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The extra table is rolled raw, so global loot modifiers are not applied to it again. An
        // unknown id gives the empty table and adds nothing.
        LootTable extraTable = context.m_278643_().m_278676_(this.lootTable);
        // Each stack the extra table yields is appended after the existing loot, in the order
        // rolled.
        extraTable.m_79131_(context, generatedLoot::add);
        // The same list is returned, so earlier drops stay in it.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
