// Stand-in for Minecraft's ItemCombinerScreen: an anvil-like screen that listens to its menu's slots.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerListener;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerScreen<T extends ItemCombinerMenu> extends AbstractContainerScreen<T> implements ContainerListener {
    private final ResourceLocation menuResource;

    public ItemCombinerScreen(T menu, Inventory playerInventory, Component title, ResourceLocation menuResource) {
        super(menu, playerInventory, title);
        this.menuResource = menuResource;
    }

    // init: sets up the screen's own widgets and starts listening to the menu
    @Override
    protected void m_7856_() {
        super.m_7856_();
        m_5653_();
        // Nothing in this stub detaches this listener again, while Minecraft's removed() takes it
        // off the menu when the screen closes.
        f_97732_.m_38893_(this);
    }

    // subInit
    protected void m_5653_() {
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // No background dim is drawn first here, while Minecraft's render calls renderBackground
        // before the rest.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_6691_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    // renderFg
    protected void m_6691_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(menuResource, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        m_266390_(graphics, f_97735_, f_97736_);
    }

    // renderErrorIcon
    protected abstract void m_266390_(GuiGraphics graphics, int x, int y);

    // slotChanged
    @Override
    public void m_7934_(AbstractContainerMenu menu, int slotIndex, ItemStack stack) {
    }

    // dataChanged
    @Override
    public void m_142153_(AbstractContainerMenu menu, int dataSlotIndex, int value) {
    }
}
