/*
 * Draws three mod items after BlockEntityWithoutLevelRenderer's own renderByItem logic has run, by
 * injecting at the end of that method. Each branch checks the stack against one item, builds a
 * model from the shadowed model set using a layer from MKBModelLayers, and draws it into a vertex
 * consumer taken from the shared buffer source. The drawing sits between a matching m_85836_ and
 * m_85849_ pair on the pose stack, so the 1, -1, -1 transform stays with that item. The Titandent
 * is drawn twice, once with its texture and once with a glow texture.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.cilent.models.entity.CoralShieldModel;
import com.synoto.makit_better.cilent.models.entity.item.SoulShieldModel;
import com.synoto.makit_better.cilent.models.entity.projectile.TitandentModel;
import com.synoto.makit_better.cilent.renderers.projectile.ThrownTitandentRenderer;
import com.synoto.makit_better.init.MKBItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockEntityWithoutLevelRenderer.class)
public abstract class BlockEntityWithoutLevelRendererMixin implements ResourceManagerReloadListener {

    /**
     * Shadowed model set of the target class; all three branches look up their model layers
     * through it.
     */
    @Shadow
    @Final
    @Mutable
    private final EntityModelSet f_172548_;

    protected BlockEntityWithoutLevelRendererMixin(EntityModelSet entityModelSet) {
        this.f_172548_ = entityModelSet;
    }

    /**
     * Injected at TAIL with the target's own arguments, so vanilla logic runs first; a stack
     * matching none of the three checks gets nothing extra drawn.
     */
    @Inject(method = "renderByItem", at = @At("TAIL"))
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay, CallbackInfo ci) {
        if (stack.m_150930_(MKBItems.TITANDENT.get())) {
            // A new model instance is built from the layer on every call.
            TitandentModel titandentModel = new TitandentModel(this.f_172548_.m_171103_(MKBModelLayers.THROWN_TITANDENT));
            // Closed by the matching call after both passes, so the transform applies to this item
            // only.
            poseStack.m_85836_();
            poseStack.m_85841_(1.0F, -1.0F, -1.0F);
            // The first pass uses the render type the model returns for its TEXTURE.
            VertexConsumer vertexconsumer = ItemRenderer.m_115222_(buffer, titandentModel.m_103119_(TitandentModel.TEXTURE), false, stack.m_41790_());
            titandentModel.m_7695_(poseStack, vertexconsumer, combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
            // The second pass redraws the same geometry in the same pose with the glow texture
            // through RenderType.m_110488_, so the glow lines up with the base texture.
            VertexConsumer glowConsumer = ItemRenderer.m_115222_(buffer, RenderType.m_110488_(ThrownTitandentRenderer.GLOW_LOCATION), false, stack.m_41790_());
            titandentModel.m_7695_(poseStack, glowConsumer, combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        } else if (stack.m_150930_(MKBItems.SOUL_SHIELD.get())) {
            SoulShieldModel soulShieldModel = new SoulShieldModel(this.f_172548_.m_171103_(MKBModelLayers.SOUL_SHIELD));
            poseStack.m_85836_();
            poseStack.m_85841_(1.0F, -1.0F, -1.0F);
            // Unlike the Titandent branch, the shields pass true here and get their render type
            // straight from RenderType.m_110458_ with the model texture.
            VertexConsumer vertexConsumer = ItemRenderer.m_115222_(buffer, RenderType.m_110458_(SoulShieldModel.TEXTURE), true, stack.m_41790_());
            soulShieldModel.m_7695_(poseStack, vertexConsumer, combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        } else if (stack.m_150930_(MKBItems.CORAL_SHIELD.get())) {
            // Same steps as the soul shield branch; only the model class, layer and texture
            // differ.
            CoralShieldModel coralShieldModel = new CoralShieldModel(this.f_172548_.m_171103_(MKBModelLayers.CORAL_SHIELD));
            poseStack.m_85836_();
            poseStack.m_85841_(1.0F, -1.0F, -1.0F);
            VertexConsumer vertexConsumer = ItemRenderer.m_115222_(buffer, RenderType.m_110458_(CoralShieldModel.TEXTURE), true, stack.m_41790_());
            coralShieldModel.m_7695_(poseStack, vertexConsumer, combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        }
    }
}
