package com.synoto.makit_better.blocks.renderer;

import com.synoto.makit_better.blocks.entity.PrismarineAltarBlockEntity;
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

public class PrismarineAltarBlockEntityRenderer implements BlockEntityRenderer<PrismarineAltarBlockEntity> {
    public PrismarineAltarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(PrismarineAltarBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStackHandler inventory = blockEntity.getInventory();
        ItemStack stack = inventory.getStackInSlot(0);
        int seed = (int)blockEntity.m_58899_().m_121878_();

        if (!stack.m_41619_()) {
            poseStack.m_85836_();
            poseStack.m_252880_(0.5F, 0.9F, 0.5F);
            // The step is 0.75 times omega; after 100 frames omega is 1.6, so each frame adds 1.2
            // degrees.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTick, blockEntity.rot, blockEntity.rot += 0.75F * blockEntity.omega)));
            // Omega stops at 8, a step of 6 degrees a frame, so the spin speeds up to one turn a
            // second at 60 frames a second and keeps that pace for as long as an item stays.
            blockEntity.omega = Math.min(blockEntity.omega + 0.016f, 8.0f);

            blockEntity.rot = blockEntity.rot > 360 ? blockEntity.rot - 360 : blockEntity.rot;

            if (blockEntity.m_58904_() != null) {
                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.GROUND, LevelRenderer.m_109541_((blockEntity.m_58904_()), blockEntity.m_58899_()), packedOverlay, poseStack, bufferSource, blockEntity.m_58904_(), seed);
            }

            poseStack.m_85849_();
        }
        else blockEntity.omega = 0.0f;
    }
}
