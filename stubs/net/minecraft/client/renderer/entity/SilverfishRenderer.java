// Stand-in for Minecraft's SilverfishRenderer: the silverfish model baked from its layer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SilverfishModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Silverfish;

public class SilverfishRenderer extends MobRenderer<Silverfish, SilverfishModel<Silverfish>> {
    private static final ResourceLocation SILVERFISH_LOCATION = new ResourceLocation("textures/entity/silverfish.png");

    public SilverfishRenderer(EntityRendererProvider.Context context) {
        super(context, new SilverfishModel<>(context.m_174023_(ModelLayers.SILVERFISH)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(Silverfish entity) {
        return SILVERFISH_LOCATION;
    }
}
