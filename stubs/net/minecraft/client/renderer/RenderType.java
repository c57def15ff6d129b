// Stand-in for Minecraft's RenderType: a named draw state for a texture; nothing is drawn with it.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private RenderType(String name, ResourceLocation texture) {
    }

    // entitySolid
    public static RenderType m_110446_(ResourceLocation texture) {
        // A new instance each call; vanilla caches one per texture.
        return new RenderType("entity_solid", texture);
    }

    // entityCutout
    public static RenderType m_110452_(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    // entityCutoutNoCull
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    // entityTranslucent
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    // eyes
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }
}
