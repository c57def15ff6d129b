// Stand-in for Minecraft's EntityModelSet: the layer definitions loaded on reload, baked on request.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class EntityModelSet implements ResourceManagerReloadListener {
    private Map<ModelLayerLocation, LayerDefinition> roots = Map.of();

    // bakeLayer
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }

    // onResourceManagerReload
    @Override
    public void m_6213_(ResourceManager resourceManager) {
        roots = Map.copyOf(LayerDefinitions.m_171110_());
    }
}
