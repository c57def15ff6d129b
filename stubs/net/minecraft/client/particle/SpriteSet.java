// Stand-in for Minecraft's SpriteSet: the frames of a particle's animation.
package net.minecraft.client.particle;

public interface SpriteSet {
}
