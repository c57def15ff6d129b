// Stand-in for Minecraft's ItemTagsProvider: item tags; the block tags future is what item tags would copy from.
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.concurrent.CompletableFuture;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    /**
     * This stub ignores the block tags future, which Minecraft's provider keeps for copying block
     * tags.
     */
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
            String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.f_256913_, lookupProvider, ForgeRegistries.ITEMS::getKey, modId, existingFileHelper);
    }
}
