// Stand-in for Minecraft's ModelManager: no model files are loaded, so it holds only the missing model.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;

public class ModelManager {
    private final BakedModel missingModel = new BakedModel() {
        @Override
        public boolean m_7521_() {
            return false;
        }

        @Override
        public ItemOverrides m_7343_() {
            return ItemOverrides.EMPTY;
        }
    };

    // getModel: no model files are loaded here, so every location gives the missing model
    public BakedModel m_119422_(ModelResourceLocation location) {
        return missingModel;
    }

    public BakedModel getMissingModel() {
        return missingModel;
    }
}
