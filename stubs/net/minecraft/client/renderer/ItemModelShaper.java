// Stand-in for Minecraft's ItemModelShaper: gives access to the model manager.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.ModelManager;

public class ItemModelShaper {
    private final ModelManager modelManager;

    public ItemModelShaper(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    // getModelManager
    public ModelManager m_109393_() {
        return modelManager;
    }
}
