// Stand-in for Minecraft's Screen: title, size, child widgets, focus and input routing; drawing does nothing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    // title
    protected final Component f_96539_;
    // minecraft, font, width, height
    public Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    // hasShiftDown: there is no keyboard here, so Shift is never held
    public static boolean m_96638_() {
        return false;
    }

    // init(Minecraft, width, height): drops the old widgets and builds the screen anew
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7522_(null);
        m_7856_();
    }

    // init
    protected void m_7856_() {
    }

    // resize
    public void m_6574_(Minecraft minecraft, int width, int height) {
        m_6575_(minecraft, width, height);
    }

    // addRenderableWidget
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    // addWidget
    protected <T extends GuiEventListener> T m_7787_(T listener) {
        children.add(listener);
        return listener;
    }

    // setInitialFocus
    protected void m_264313_(GuiEventListener listener) {
        m_7522_(listener);
    }

    // setFocused
    public void m_7522_(GuiEventListener listener) {
        if (focused != null) focused.m_93692_(false);
        if (listener != null) listener.m_93692_(true);
        focused = listener;
    }

    // getFocused
    public GuiEventListener m_7222_() {
        return focused;
    }

    // render: each renderable widget in turn
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    // renderBackground: nothing is drawn
    public void m_280273_(GuiGraphics graphics) {
    }

    // mouseClicked: the first child that takes the click gets the focus
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                m_7522_(child);
                return true;
            }
        }
        return false;
    }

    // keyPressed: Escape (256) closes, other keys go to the focused child
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Always closes here. Minecraft first checks shouldCloseOnEsc and also moves focus on Tab
        // and the arrow keys.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    // charTyped: goes to the focused child
    public boolean m_5534_(char codePoint, int modifiers) {
        return focused != null && focused.m_5534_(codePoint, modifiers);
    }

    // onClose
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}
