/*
 * Draws the subworld borer with the stock silverfish renderer and model, changing only the texture
 * it returns.
 */
package com.synoto.makit_better.cilent.renderers.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SilverfishRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SubworldBorerRenderer extends SilverfishRenderer {
    private static final ResourceLocation SUBWORLD_BORER_TEXTURE = new ResourceLocation("makit_better", "textures/entity/subworld_borer.png");

    public SubworldBorerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Silverfish entity) {
        return SUBWORLD_BORER_TEXTURE;
    }
}
