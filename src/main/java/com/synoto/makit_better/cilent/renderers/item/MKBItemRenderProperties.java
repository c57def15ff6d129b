/*
 * Supplies a custom item renderer that draws four items with entity models: the soul shield, the
 * coral shield, the titandent and, only while CompatHandler.twilightforest is set, the fury of
 * naga. getCustomRenderer hands out a new BlockEntityRenderer on each call. That renderer builds
 * its models from the client's model set when it is constructed and again on every resource
 * reload. Its render method then picks one model per stack by item type.
 */
package com.synoto.makit_better.cilent.renderers.item;

import com.synoto.makit_better.MakitBetter;
import com.synoto.makit_better.cilent.models.entity.item.CoralShieldModel;
import com.synoto.makit_better.cilent.models.entity.item.FuryOfNagaModel;
import com.synoto.makit_better.cilent.models.entity.item.SoulShieldModel;
import com.synoto.makit_better.cilent.models.entity.projectile.TitandentModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.cilent.renderers.projectile.ThrownTitandentRenderer;
import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.compat.twilightforest.TFCompats;
import com.synoto.makit_better.init.MKBItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class MKBItemRenderProperties implements IClientItemExtensions {
    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        // A fresh renderer is created on every call, so each caller gets its own set of built
        // models and none is cached here.
        return new BlockEntityRenderer();
    }

    public static class BlockEntityRenderer extends BlockEntityWithoutLevelRenderer {
        /**
         * Field initializers run after the super constructor and before the constructor body, so
         * each model except furyOfNaga exists by the time the body runs.
         */
        private EntityModelSet entityModels = Minecraft.m_91087_().m_167973_();
        private SoulShieldModel soulShield = new SoulShieldModel(entityModels.m_171103_(MKBModelLayers.SOUL_SHIELD));
        private CoralShieldModel coralShield = new CoralShieldModel(entityModels.m_171103_(MKBModelLayers.CORAL_SHIELD));
        /**
         * Stays null unless the compat flag was true at construction or at the latest reload; the
         * render branch that uses it tests the same flag first.
         */
        private FuryOfNagaModel furyOfNaga;
        private TitandentModel titandentModel = new TitandentModel(entityModels.m_171103_(MKBModelLayers.THROWN_TITANDENT));

        public BlockEntityRenderer() {
            super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
            if(CompatHandler.twilightforest)
                furyOfNaga = new FuryOfNagaModel(entityModels.m_171103_(MKBModelLayers.FURY_OF_NAGA));
        }

        /**
         * The model set is fetched again before any model is rebuilt, because each model is built
         * from it. The resourceManager argument is not read.
         */
        @Override
        public void m_6213_(ResourceManager resourceManager) {
            entityModels = Minecraft.m_91087_().m_167973_();
            soulShield = new SoulShieldModel(entityModels.m_171103_(MKBModelLayers.SOUL_SHIELD));
            coralShield = new CoralShieldModel(entityModels.m_171103_(MKBModelLayers.CORAL_SHIELD));
            titandentModel = new TitandentModel(entityModels.m_171103_(MKBModelLayers.THROWN_TITANDENT));
            if(CompatHandler.twilightforest)
                furyOfNaga = new FuryOfNagaModel(entityModels.m_171103_(MKBModelLayers.FURY_OF_NAGA));
            MakitBetter.LOGGER.debug("Reloaded ItemBlockRender!");
        }

        /**
         * At most one branch runs, chosen by the stack's item, and a stack matching none draws
         * nothing. The branches share one layout: an opening poseStack call, a (1, -1, -1) call, a
         * buffer from ItemRenderer for the item's texture, the model draw with four 1.0F values,
         * and a closing poseStack call.
         */
        @Override
        public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
            if (stack.m_150930_(MKBItems.SOUL_SHIELD.get())) {
                poseStack.m_85836_();
                poseStack.m_85841_(1.0F, -1.0F, -1.0F);
                VertexConsumer vertexconsumer = ItemRenderer.m_115222_(buffers, RenderType.m_110458_(SoulShieldModel.TEXTURE), true, stack.m_41790_());
                this.soulShield.m_7695_(poseStack, vertexconsumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            } else if (stack.m_150930_(MKBItems.CORAL_SHIELD.get())) {
                poseStack.m_85836_();
                poseStack.m_85841_(1.0F, -1.0F, -1.0F);
                VertexConsumer consumer = ItemRenderer.m_115222_(buffers, RenderType.m_110458_(CoralShieldModel.TEXTURE), true, stack.m_41790_());
                this.coralShield.m_7695_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            } else if (stack.m_150930_(MKBItems.TITANDENT.get())) {
                poseStack.m_85836_();
                poseStack.m_85841_(1.0F, -1.0F, -1.0F);
                // The titandent is drawn twice with the same pose: once through a buffer from its
                // model's render type with the base texture, then through a buffer for the thrown
                // renderer's glow texture. Both pass false where the shields pass true.
                VertexConsumer consumer = ItemRenderer.m_115222_(buffers, this.titandentModel.m_103119_(TitandentModel.TEXTURE), false, stack.m_41790_());
                this.titandentModel.m_7695_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
                VertexConsumer glowConsumer = ItemRenderer.m_115222_(buffers, RenderType.m_110488_(ThrownTitandentRenderer.GLOW_LOCATION), false, stack.m_41790_());
                this.titandentModel.m_7695_(poseStack, glowConsumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            }else if (CompatHandler.twilightforest && stack.m_150930_(TFCompats.TFItems.FURY_OF_NAGA.get())) {
                poseStack.m_85836_();
                poseStack.m_85841_(1.0F, -1.0F, -1.0F);
                VertexConsumer consumer = ItemRenderer.m_115222_(buffers, RenderType.m_110458_(FuryOfNagaModel.TEXTURE), true, stack.m_41790_());
                this.furyOfNaga.m_7695_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            }
        }
    }
}
