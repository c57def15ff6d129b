/*
 * A client renderer that draws the item in slot 0 of a CoralMushBlockEntity, spinning above the
 * block. Each call advances the block entity's rot field by a fixed step, so the renderer both
 * reads and writes that shared state, and it wraps the angle back under 360. Nothing is drawn when
 * slot 0 is empty or when the block entity has no level.
 */
package com.synoto.makit_better.blocks.renderer;

import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class CoralMushBlockEntityRenderer implements BlockEntityRenderer<CoralMushBlockEntity> {
    public CoralMushBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(CoralMushBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStackHandler inventory = blockEntity.getInventory();
        ItemStack stack = inventory.getStackInSlot(0);
        // The seed for the item renderer comes from the block position's long form cast to int, so
        // each position keeps a fixed seed.
        int seed = (int)blockEntity.m_58899_().m_121878_();

        if (!stack.m_41619_()) {
            poseStack.m_85836_();
            poseStack.m_252880_(0.5F, 0.45F, 0.5F);
            // Arguments are evaluated left to right: the old rot is read first, then rot += 0.75
            // stores and passes the new value. Each call therefore moves the item 0.75, with the
            // partial tick choosing a point between the two values, and the spin speed follows how
            // often this runs.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTick, blockEntity.rot, blockEntity.rot += 0.75F)));
            // Subtracts 360 once when the angle goes above it; for example, 360.5 becomes 0.5.
            blockEntity.rot = blockEntity.rot > 360 ? blockEntity.rot - 360 : blockEntity.rot;

            if (blockEntity.m_58904_() != null) {
                // Light is taken from LevelRenderer at the block position rather than from the
                // packedLight argument.
                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.GROUND, LevelRenderer.m_109541_((blockEntity.m_58904_()), blockEntity.m_58899_()), packedOverlay, poseStack, bufferSource, blockEntity.m_58904_(), seed);
            }

            // Pairs with the push above, so the translation and rotation do not carry over into
            // later rendering.
            poseStack.m_85849_();
        }
    }
}
