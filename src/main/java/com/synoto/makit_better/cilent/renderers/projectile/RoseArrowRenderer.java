/*
 * Draws the rose arrow projectile on the client, leaving geometry and pose to the inherited arrow
 * renderer and only choosing the texture.
 */
package com.synoto.makit_better.cilent.renderers.projectile;

import com.synoto.makit_better.entities.projectile.RoseArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RoseArrowRenderer extends ArrowRenderer<RoseArrow> {
    private static final ResourceLocation ROSE_ARROW_TEXTURE = new ResourceLocation("makit_better", "textures/entity/projectiles/rose_arrow.png");

    public RoseArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every rose arrow gets this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(RoseArrow entity) {
        return ROSE_ARROW_TEXTURE;
    }

}
