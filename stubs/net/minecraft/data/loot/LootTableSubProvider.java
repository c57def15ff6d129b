// Stand-in for Minecraft's LootTableSubProvider: hands out the loot tables it declares.
package net.minecraft.data.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

import java.util.function.BiConsumer;

public interface LootTableSubProvider {
    // generate
    void m_245126_(BiConsumer<ResourceLocation, LootTable> output);
}
