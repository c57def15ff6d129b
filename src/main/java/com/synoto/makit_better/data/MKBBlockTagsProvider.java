/*
 * Forge block tag data provider for the makit_better namespace. Its overridden m_6577_ has an
 * empty body, so this provider writes no block tag entries of its own.
 */
package com.synoto.makit_better.data;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class MKBBlockTagsProvider extends BlockTagsProvider {
    public MKBBlockTagsProvider(PackOutput output,
                                CompletableFuture<HolderLookup.Provider> lookupProvider,
                                @Nullable ExistingFileHelper existingFileHelper) {
        // Passes "makit_better" as the mod id for the tags this provider writes.
        super(output, lookupProvider, "makit_better", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {

    }
}
