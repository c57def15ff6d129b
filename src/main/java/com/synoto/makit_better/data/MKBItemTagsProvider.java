/*
 * Generates item tags for the makit_better namespace during data generation. The overridden
 * m_6577_ fills MKBTags.TWISTING_VINES and ForgeTags.TWISTING_VINES with identical entries. Each
 * entry is a call to m_206424_ on the tag, chained with m_255179_ on the item. The Farmer's
 * Delight item is referenced only behind the compat flag.
 */
package com.synoto.makit_better.data;

import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.compat.farmersdelight.FDCompats;
import com.synoto.makit_better.tags.ForgeTags;
import com.synoto.makit_better.tags.MKBTags;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class MKBItemTagsProvider extends ItemTagsProvider {
    public MKBItemTagsProvider(PackOutput output,
                               CompletableFuture<HolderLookup.Provider> provider,
                               CompletableFuture<TagsProvider.TagLookup<Block>> blockTagProvider,
                               @Nullable ExistingFileHelper existingFileHelper) {
        // The block tag lookup future goes straight to the parent together with the registry
        // lookup; this class never reads it itself.
        super(output, provider, blockTagProvider, "makit_better", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // The same items go into both the mod's tag and the Forge tag, so matching works
        // whichever tag a recipe checks; the fragments only when Farmer's Delight is present.
        m_206424_(MKBTags.TWISTING_VINES).m_255179_(Items.f_41908_);
        m_206424_(ForgeTags.TWISTING_VINES).m_255179_(Items.f_41908_);
        // The flag is read when this method runs. Which entries end up in the generated tag files
        // therefore depends on its value during that data generation run, and FDItems is only
        // touched when it is true.
        if (CompatHandler.farmersDelight) {
            m_206424_(MKBTags.TWISTING_VINES).m_255179_(FDCompats.FDItems.TWISTING_VINES_FRAGMENTS.get());
            m_206424_(ForgeTags.TWISTING_VINES).m_255179_(FDCompats.FDItems.TWISTING_VINES_FRAGMENTS.get());
        }
    }
}
