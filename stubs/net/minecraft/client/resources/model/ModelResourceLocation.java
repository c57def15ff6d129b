// Stand-in for Minecraft's ModelResourceLocation: a resource location plus a variant, which is not kept (no model is looked up by it).
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    public ModelResourceLocation(String namespace, String path, String variant) {
        super(namespace, path);
    }
}
