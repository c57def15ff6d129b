// Stand-in for Minecraft's EditBox: a text field that keeps its text and cursor and tells its responder of changes.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private boolean canLoseFocus = true;
    private boolean isEditable = true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    // setResponder
    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    // tick: only the cursor blink, which is not drawn here
    public void m_94120_() {
    }

    // getValue
    public String m_94155_() {
        return value;
    }

    // setValue
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursorPos = value.length();
        onValueChange(text);
    }

    // insertText: at the cursor, cut to the room left under the maximum length
    public void m_94164_(String text) {
        int room = maxLength - value.length();
        String inserted = text.length() > room ? text.substring(0, Math.max(room, 0)) : text;
        value = value.substring(0, cursorPos) + inserted + value.substring(cursorPos);
        cursorPos += inserted.length();
        onValueChange(value);
    }

    private void deleteChars(int offset) {
        int from = Math.min(cursorPos, cursorPos + offset);
        int to = Math.max(cursorPos, cursorPos + offset);
        if (from < 0 || to > value.length() || from == to) return;
        value = value.substring(0, from) + value.substring(to);
        cursorPos = from;
        onValueChange(value);
    }

    private void onValueChange(String text) {
        if (responder != null) responder.accept(text);
    }

    // setMaxLength
    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            cursorPos = Math.min(cursorPos, length);
            onValueChange(value);
        }
    }

    // setBordered
    public void m_94182_(boolean bordered) {
    }

    // setCanLoseFocus
    public void m_94190_(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    // setTextColor
    public void m_94202_(int color) {
    }

    // setTextColorUneditable
    public void m_94205_(int color) {
    }

    // setEditable
    public void m_94186_(boolean editable) {
        isEditable = editable;
    }

    // canConsumeInput
    public boolean m_94204_() {
        return f_93624_ && m_93696_() && isEditable;
    }

    @Override
    public void m_93692_(boolean focused) {
        if (canLoseFocus || focused) super.m_93692_(focused);
    }

    // keyPressed: Backspace, Delete, Left, Right, Home and End edit the text or move the cursor
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!m_94204_()) return false;
        // No selection, clipboard or word jumps here, unlike Minecraft's EditBox.
        switch (keyCode) {
            case 259 -> deleteChars(-1);
            case 261 -> deleteChars(1);
            case 263 -> cursorPos = Math.max(cursorPos - 1, 0);
            case 262 -> cursorPos = Math.min(cursorPos + 1, value.length());
            case 268 -> cursorPos = 0;
            case 269 -> cursorPos = value.length();
            default -> {
                return false;
            }
        }
        return true;
    }

    // charTyped: printable characters are inserted at the cursor
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!m_94204_()) return false;
        if (codePoint >= ' ' && codePoint != 127 && codePoint != '\u00a7') m_94164_(Character.toString(codePoint));
        // Returns true even for a rejected character; Minecraft returns false for those.
        return true;
    }
}
