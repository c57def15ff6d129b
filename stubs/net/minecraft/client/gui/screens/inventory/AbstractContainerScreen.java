// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu, with its panel size and label places.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    // imageWidth, imageHeight
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    // titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_ = f_97727_ - 94;
    // menu, playerInventoryTitle
    protected final T f_97732_;
    protected final Component f_169604_;
    // leftPos, topPos
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = playerInventory.m_5446_();
    }

    // init: centres the panel
    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // No slots are drawn or clickable here, unlike Minecraft.
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // Labels are not shifted by leftPos and topPos here; Minecraft translates the pose first.
        m_280003_(graphics, mouseX, mouseY);
    }

    // renderBg
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    // renderLabels
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 4210752, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 4210752, false);
    }

    // renderTooltip: the hovered slot's tooltip is not drawn here
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    // containerTick
    protected void m_181908_() {
    }

    // onClose: the player closes the menu, then the screen goes
    @Override
    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
