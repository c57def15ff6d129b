/*
 * Draws the coral arrow projectile on the client: the inherited arrow renderer supplies the
 * geometry and pose, and this subclass only chooses the texture it binds.
 */
package com.synoto.makit_better.cilent.renderers.projectile;

import com.synoto.makit_better.entities.projectile.CoralArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CoralArrowRenderer extends ArrowRenderer<CoralArrow> {
    private static final ResourceLocation CORAL_ARROW_TEXTURE = new ResourceLocation("makit_better", "textures/entity/projectiles/coral_arrow.png");

    public CoralArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every coral arrow gets this same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(CoralArrow entity) {
        return CORAL_ARROW_TEXTURE;
    }

}
