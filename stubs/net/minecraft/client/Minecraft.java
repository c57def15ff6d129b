// Stand-in for Minecraft's client: the one instance, its player and level, and the renderers rebuilt on reload.
package net.minecraft.client;

import java.util.concurrent.CompletableFuture;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** player */
    public LocalPlayer f_91074_;
    // level, gameMode
    public ClientLevel f_91073_;
    public MultiPlayerGameMode f_91072_;
    // font, options, particleEngine
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final BlockEntityWithoutLevelRenderer blockEntityWithoutLevelRenderer = new BlockEntityWithoutLevelRenderer(blockEntityRenderDispatcher, entityModels);
    private final ItemRenderer itemRenderer = new ItemRenderer(blockEntityWithoutLevelRenderer);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(f_91066_, itemRenderer,
            new BlockRenderDispatcher(new ModelManager()), new ItemInHandRenderer(), entityModels);

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // reloadResourcePacks: reloads the model layers, then rebuilds every renderer from them
    public CompletableFuture<Void> m_91391_() {
        // This stub reloads at once on the calling thread, so the returned future is already
        // complete; Minecraft reloads resources asynchronously and completes the future later.
        entityModels.m_6213_(null);
        blockEntityWithoutLevelRenderer.m_6213_(null);
        entityRenderDispatcher.m_6213_(null);
        blockEntityRenderDispatcher.m_6213_(null);
        return CompletableFuture.completedFuture(null);
    }

    // setScreen: the new screen is initialised at the window's GUI size
    public void m_91152_(Screen screen) {
        // Here the screen is only initialised, never kept, and null does nothing; Minecraft stores
        // it as the current screen and replaces the old one.
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    // getWindow
    public Window m_91268_() {
        return window;
    }

    // getEntityModels
    public EntityModelSet m_167973_() {
        return entityModels;
    }

    // getBlockEntityRenderDispatcher
    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    // getItemRenderer
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    // getEntityRenderDispatcher
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }
}
