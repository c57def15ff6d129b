// Stand-in for Minecraft's BlockEntityRenderDispatcher: the block entity renderers made on reload.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher implements ResourceManagerReloadListener {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();

    // getRenderer
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    // onResourceManagerReload
    @Override
    public void m_6213_(ResourceManager resourceManager) {
        // The context here is empty, unlike Minecraft's, which carries the dispatchers, model set
        // and font to the providers.
        renderers = Map.copyOf(BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context()));
    }
}
