// Stand-in for Forge's ModelProvider: builds a mod's models into a map when run; no files are written here.
package net.minecraftforge.client.model.generators;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final String modid;
    protected final String folder;
    protected final Function<ResourceLocation, T> factory;
    public final Map<ResourceLocation, T> generatedModels = new HashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
    }

    protected abstract void registerModels();

    // a path without a namespace is in the mod's own, and one without a folder goes in this provider's
    public T getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        ResourceLocation output = location.m_135815_().contains("/") ? location : new ResourceLocation(location.m_135827_(), folder + "/" + location.m_135815_());
        // Unlike Forge, the location is not tracked as generated with the ExistingFileHelper.
        return generatedModels.computeIfAbsent(output, factory);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        // The parent is never checked for existence, unlike Forge, which looks it up through the
        // ExistingFileHelper and throws when it is missing.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, new ResourceLocation("block/cube_all")).texture("all", texture);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        generatedModels.clear();
        registerModels();
        return CompletableFuture.completedFuture(null);
    }
}
