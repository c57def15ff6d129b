// Stand-in for Blaze3D's RenderSystem: no render state exists, so the setters do nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    /**
     * Ignored here, whereas Blaze3D binds the texture to the unit.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }
}
