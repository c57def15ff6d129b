// Stand-in for Minecraft's GuiGraphics: GUI drawing calls, which draw nothing here.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    // blit
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    // blit with texture size
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    // fill
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    // drawCenteredString
    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }

    // drawString: returns the x just past the text
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280614_(font, text, x, y, color, true);
    }

    // drawString
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return x + font.m_92852_(text) + (dropShadow ? 1 : 0);
    }

    // renderItem with seed
    public void m_280256_(ItemStack stack, int x, int y, int seed) {
    }

    public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image, ItemStack stack, int mouseX, int mouseY) {
    }
}
