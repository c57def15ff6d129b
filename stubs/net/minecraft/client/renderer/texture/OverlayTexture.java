// Stand-in for Minecraft's OverlayTexture: the packed "no overlay" coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // NO_OVERLAY = pack(0, 10)
    public static final int f_118083_ = 10 << 16;
}
