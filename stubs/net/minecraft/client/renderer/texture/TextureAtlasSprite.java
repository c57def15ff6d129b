// Stand-in for Minecraft's TextureAtlasSprite: an image in a texture atlas (none are loaded here).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
