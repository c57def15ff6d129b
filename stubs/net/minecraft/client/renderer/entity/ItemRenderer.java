// Stand-in for Minecraft's ItemRenderer: item drawing does nothing; keeps the special-item renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    // TRIDENT_IN_HAND_MODEL
    public static final ModelResourceLocation f_244055_ = new ModelResourceLocation("minecraft", "trident_in_hand", "inventory");
    /**
     * A fresh ModelManager of its own backs the shaper, so lookups give only its missing model;
     * Minecraft's ItemRenderer uses the game's model manager passed to its constructor.
     */
    private final ItemModelShaper f_115095_ = new ItemModelShaper(new ModelManager()); // itemModelShaper
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(BlockEntityWithoutLevelRenderer blockEntityRenderer) {
        this.blockEntityRenderer = blockEntityRenderer;
    }

    // getFoilBuffer: the glint is not drawn, so the plain buffer is used
    public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType renderType, boolean isItem, boolean foil) {
        return buffer.m_6299_(renderType);
    }

    // renderModelLists: nothing is drawn
    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack poseStack, VertexConsumer consumer) {
    }

    // renderStatic: nothing is drawn
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return blockEntityRenderer;
    }
}
