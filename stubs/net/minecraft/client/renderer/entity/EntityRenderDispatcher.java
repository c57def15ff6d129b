// Stand-in for Minecraft's EntityRenderDispatcher: camera, options and the entity renderers made on reload.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Options;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher implements ResourceManagerReloadListener {
    // renderers
    public Map<EntityType<?>, EntityRenderer<?>> f_114362_ = Map.of();
    // camera, options
    public final Camera f_114358_ = new Camera();
    public final Options f_114360_;
    private final ItemRenderer itemRenderer;
    private final BlockRenderDispatcher blockRenderDispatcher;
    private final ItemInHandRenderer itemInHandRenderer;
    private final EntityModelSet entityModels;

    public EntityRenderDispatcher(Options options, ItemRenderer itemRenderer, BlockRenderDispatcher blockRenderDispatcher,
                                  ItemInHandRenderer itemInHandRenderer, EntityModelSet entityModels) {
        this.f_114360_ = options;
        this.itemRenderer = itemRenderer;
        this.blockRenderDispatcher = blockRenderDispatcher;
        this.itemInHandRenderer = itemInHandRenderer;
        this.entityModels = entityModels;
    }

    // onResourceManagerReload: builds every registered renderer, baking its layers
    @Override
    public void m_6213_(ResourceManager resourceManager) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, itemRenderer, blockRenderDispatcher, itemInHandRenderer, entityModels);
        // Only the per-type renderers are rebuilt; Minecraft's reload also builds a player
        // renderer for each skin model, kept apart from this map.
        f_114362_ = Map.copyOf(EntityRenderers.m_174049_(context));
    }
}
