// Stand-in for Minecraft's ItemInHandRenderer: draws held items, which does nothing here.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
