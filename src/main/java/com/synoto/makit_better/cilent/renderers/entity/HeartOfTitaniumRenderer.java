/*
 * Draws the titanium heart mob with a base model and a fixed texture, then adds three more layers
 * on top in the order they are added to f_115290_.
 */
package com.synoto.makit_better.cilent.renderers.entity;

import com.synoto.makit_better.cilent.models.entity.HeartOfTitaniumModel;
import com.synoto.makit_better.cilent.renderers.layers.HeartOfTitaniumLayer;
import com.synoto.makit_better.cilent.renderers.layers.LayerGlowing;
import com.synoto.makit_better.cilent.renderers.layers.RiptideLayer;
import com.synoto.makit_better.entities.HeartOfTitanium;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HeartOfTitaniumRenderer extends MobRenderer<HeartOfTitanium, HeartOfTitaniumModel> {
    private static final ResourceLocation TEXTURES = new ResourceLocation("makit_better", "textures/entity/heart_of_titanium.png");
    private static final ResourceLocation GLOW_TEXTURES = new ResourceLocation("makit_better", "textures/entity/heart_of_titanium_glowing_layer.png");

    public HeartOfTitaniumRenderer(EntityRendererProvider.Context context) {
        // The model is built directly from a float argument, not baked from a registered layer, so
        // it has no key in MKBModelLayers; 0.4F is the shadow radius.
        super(context, new HeartOfTitaniumModel(0.0F), 0.4F);
        // LayerGlowing takes the separate glowing texture, while the base texture comes from
        // m_5478_.
        this.f_115290_.add(new LayerGlowing<>(this, GLOW_TEXTURES));
        this.f_115290_.add(new HeartOfTitaniumLayer(this));
        // RiptideLayer is the only layer here that also takes a value from the context.
        this.f_115290_.add(new RiptideLayer(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(HeartOfTitanium entity) {
        return TEXTURES;
    }
}
