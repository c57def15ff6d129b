/*
 * Takes over item rendering for the titandent item. getModel hands back the model at the shadowed
 * f_244055_ location, resolved through that model's overrides. render, injected at its head, draws
 * the stack itself and then cancels vanilla rendering. In GUI, ground and fixed contexts it
 * switches to the titandent inventory model and draws its quads. Every other context, and any
 * model that asks for a custom renderer, goes to the item's client-extension renderer.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.init.MKBItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin implements ResourceManagerReloadListener {
    @Shadow public abstract void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack poseStack, VertexConsumer consumer);

    @Shadow @Final public static ModelResourceLocation f_244055_;
    @Shadow @Final private ItemModelShaper f_115095_;
    /**
     * Inventory variant of makit_better:titandent, used only for the flat display contexts.
     */
    @Unique private static final ModelResourceLocation TITANDENT_MODEL = new ModelResourceLocation("makit_better", "titandent", "inventory");

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    public void render(ItemStack itemStack, ItemDisplayContext itemDisplayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay, BakedModel bakedModel, CallbackInfo ci) {
        if (!itemStack.m_41619_()) {
            if (itemStack.m_150930_(MKBItems.TITANDENT.get())) {
                // This push is matched by the pop before cancelling, so in both branches the
                // caller's pose stack is left as it was found.
                poseStack.m_85836_();
                boolean flatContext = itemDisplayContext == ItemDisplayContext.GUI || itemDisplayContext == ItemDisplayContext.GROUND || itemDisplayContext == ItemDisplayContext.FIXED;
                if (flatContext) {
                    bakedModel = this.f_115095_.m_109393_().m_119422_(TITANDENT_MODEL);
                }
                bakedModel = bakedModel.applyTransform(itemDisplayContext, poseStack, leftHand);
                // Shifts by half a block so the model's 0..1 geometry is centred on the
                // transformed origin.
                poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
                // Flat contexts with a non-custom model draw quads directly, once per render pass
                // and render type, with the stack's m_41790_ flag choosing the foil buffer; every
                // other case uses the custom renderer.
                if (!bakedModel.m_7521_() && flatContext) {
                    List<BakedModel> passes = bakedModel.getRenderPasses(itemStack, true);
                    for(BakedModel model : passes) {
                        for(RenderType renderType : model.getRenderTypes(itemStack, true)) {
                            VertexConsumer vertexconsumer = ItemRenderer.m_115222_(multiBufferSource, renderType, true, itemStack.m_41790_());
                            this.m_115189_(model, itemStack, light, overlay, poseStack, vertexconsumer);
                        }
                    }
                } else {
                    IClientItemExtensions.of(itemStack).getCustomRenderer().m_108829_(itemStack, itemDisplayContext, poseStack, multiBufferSource, light, overlay);
                }
                poseStack.m_85849_();
                // Cancelling skips vanilla render entirely, so the titandent is not drawn a second
                // time.
                ci.cancel();
            }
        }
    }

    @Inject(method = "getModel", at = @At("HEAD"), cancellable = true)
    public void getModel(ItemStack itemStack, Level level, LivingEntity entity, int seed, CallbackInfoReturnable<BakedModel> cir) {
        // Compares the item by identity; for any other item vanilla getModel runs.
        if (itemStack.m_41720_() == MKBItems.TITANDENT.get()) {
            BakedModel bakedModel = this.f_115095_.m_109393_().m_119422_(f_244055_);
            // Override resolution takes a ClientLevel or null, so any other level type becomes
            // null.
            ClientLevel clientlevel = level instanceof ClientLevel ? (ClientLevel)level : null;
            cir.setReturnValue(bakedModel.m_7343_().m_173464_(bakedModel, itemStack, clientlevel, entity, seed));
        }
    }
}
