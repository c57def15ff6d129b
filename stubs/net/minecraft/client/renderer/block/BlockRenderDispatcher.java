// Stand-in for Minecraft's BlockRenderDispatcher: block models (all missing here) and the model renderer.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelManager modelManager;
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public BlockRenderDispatcher(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    // getBlockModel: no block model files are loaded, so every state has the missing model
    public BakedModel m_110910_(BlockState state) {
        return modelManager.getMissingModel();
    }

    // getModelRenderer
    public ModelBlockRenderer m_110937_() {
        return modelRenderer;
    }
}
