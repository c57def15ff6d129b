/*
 * Draws the sugar elf with a model baked from the mod's own layer key, a fixed texture and a layer
 * for the items it holds.
 */
package com.synoto.makit_better.cilent.renderers.entity;

import com.synoto.makit_better.cilent.models.entity.SugarElfModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.entities.SugarElf;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SugarElfRenderer extends MobRenderer<SugarElf, SugarElfModel> {
    private static final ResourceLocation ELF_TEXTURE = new ResourceLocation("makit_better", "textures/entity/sugar_elf.png");

    public SugarElfRenderer(EntityRendererProvider.Context context) {
        // Bakes SugarElfModel from MKBModelLayers.SUGAR_ELF, so that key must have a definition
        // registered there before this constructor runs; 0.4F is the shadow radius.
        super(context, new SugarElfModel(context.m_174023_(MKBModelLayers.SUGAR_ELF)), 0.4F);
        // ItemInHandLayer draws whatever the elf holds and takes the context value it needs for
        // that.
        this.f_115290_.add(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(SugarElf entity) {
        return ELF_TEXTURE;
    }
}
