// Stand-in for Forge's ModelBuilder: a generated model; its parent and textures are not kept, as no files are written.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ModelFile parent) {
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        return self();
    }
}
