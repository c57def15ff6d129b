// Stand-in for Minecraft's ModelLayers: the vanilla layer locations the mod's renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    // SKELETON, SKELETON_INNER_ARMOR, SKELETON_OUTER_ARMOR
    public static final ModelLayerLocation f_171247_ = register("skeleton");
    public static final ModelLayerLocation f_171248_ = register("skeleton", "inner_armor");
    public static final ModelLayerLocation f_171249_ = register("skeleton", "outer_armor");
    // STRAY_OUTER_LAYER
    public static final ModelLayerLocation f_171250_ = register("stray", "outer");
    // TRIDENT
    public static final ModelLayerLocation f_171255_ = register("trident");
    public static final ModelLayerLocation SILVERFISH = register("silverfish");
    public static final ModelLayerLocation PLAYER_SPIN_ATTACK = register("spin_attack");

    private static ModelLayerLocation register(String model) {
        return register(model, "main");
    }

    /**
     * Vanilla records each location and throws on a duplicate; this stub records nothing, so
     * duplicates pass.
     */
    private static ModelLayerLocation register(String model, String layer) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer);
    }
}
