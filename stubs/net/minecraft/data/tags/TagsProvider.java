// Stand-in for Minecraft's TagsProvider (with Forge's mod id and file helper): keeps the tags it declares, entry ids in order.
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

import javax.annotation.Nullable;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class TagsProvider<T> implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, List<ResourceLocation>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contentsDone = new CompletableFuture<>();

    /**
     * Output, registry key, mod id and file helper are dropped here, while Minecraft's provider
     * uses them to write and check tag files.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
            String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.lookupProvider = lookupProvider;
    }

    // addTags
    protected abstract void m_6577_(HolderLookup.Provider provider);

    // tag
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    public Map<TagKey<T>, List<ResourceLocation>> getTags() {
        return Collections.unmodifiableMap(builders);
    }

    // contentsGetter: completes once the tags are declared
    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contentsDone;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        // This blocks on the lookup and writes no files, whereas Minecraft's run writes each tag
        // as a JSON file.
        m_6577_(lookupProvider.join());
        contentsDone.complete(tag -> Optional.ofNullable(builders.get(tag)));
        return CompletableFuture.completedFuture(null);
    }

    public static class TagAppender<T> {
        protected final List<ResourceLocation> entries;

        protected TagAppender(List<ResourceLocation> entries) {
            this.entries = entries;
        }
    }

    // the declared entries of a tag, if it was declared
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<ResourceLocation>>> {
    }
}
