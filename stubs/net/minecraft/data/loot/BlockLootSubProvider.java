// Stand-in for Minecraft's BlockLootSubProvider: block loot tables by block; every known block with loot needs one.
package net.minecraft.data.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private static final ResourceLocation EMPTY = new ResourceLocation("minecraft", "empty");
    private final Map<ResourceLocation, LootTable> map = new HashMap<>();

    // explosion-resistant items and enabled features only shape the tables vanilla's helpers build
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    // generate: declares the tables
    protected abstract void m_245660_();

    // Forge: the blocks that must each have a table
    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS;
    }

    // dropSelf: one of the block's item (the survives-explosion condition is not rebuilt)
    protected void m_245724_(Block block) {
        LootTable.Entry entry = new LootTable.Entry(block.m_5456_(), null, List.of(), List.of(), 1, 0, List.of());
        m_247577_(block, new LootTable(List.of(new LootTable.Pool(new LootTable.Range(1, 1), new LootTable.Range(0, 0), List.of(entry), List.of()))));
    }

    // add
    protected void m_247577_(Block block, LootTable table) {
        map.put(block.m_60589_(), table);
    }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable> output) {
        m_245660_();
        Set<ResourceLocation> done = new HashSet<>();
        // Minecraft skips blocks outside the enabled features; here every known block needs a
        // table.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.m_60589_();
            if (id.equals(EMPTY) || !done.add(id)) continue;
            LootTable table = map.remove(id);
            if (table == null) throw new IllegalStateException("Missing loottable '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }
}
