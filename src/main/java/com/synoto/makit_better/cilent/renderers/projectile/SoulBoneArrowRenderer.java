/*
 * Draws the soul bone arrow projectile on the client, leaving geometry and pose to the inherited
 * arrow renderer and only choosing the texture.
 */
package com.synoto.makit_better.cilent.renderers.projectile;

import com.synoto.makit_better.entities.projectile.SoulBoneArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SoulBoneArrowRenderer extends ArrowRenderer<SoulBoneArrow> {
    private static final ResourceLocation SOUL_BONE_ARROW_TEXTURE = new ResourceLocation("makit_better", "textures/entity/projectiles/soul_bone_arrow.png");

    public SoulBoneArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every soul bone arrow gets this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(SoulBoneArrow entity) {
        return SOUL_BONE_ARROW_TEXTURE;
    }

}
