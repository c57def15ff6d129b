/*
 * Client-side screen for a custom anvil menu that renames the item in slot 0 through a text field
 * and shows the menu's repair cost. Each edit goes to onNameChanged, which asks the menu's
 * setItemName to accept the name and then sends a rename packet to the server. Changes to slot 0
 * arrive through m_7934_, which refills, enables and focuses the field. The field is built in
 * m_5653_, so every method that reads name depends on that having run first.
 */
package com.synoto.makit_better.blocks.screen;

import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.ItemCombinerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TitaniumAnvilScreen extends ItemCombinerScreen<TitaniumAnvilMenu> {
    private static final ResourceLocation ANVIL_LOCATION = new ResourceLocation("makit_better", "textures/gui/container/titanium_anvil.png");
    private static final Component TOO_EXPENSIVE_TEXT = Component.m_237115_("container.repair.expensive");
    private EditBox name;
    private final Player player;

    public TitaniumAnvilScreen(TitaniumAnvilMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, ANVIL_LOCATION);
        this.player = playerInventory.f_35978_;
        this.f_97728_ = 60;
    }

    protected void m_7856_() {
        // The width is set before the superclass setup runs, so positions computed from it, such
        // as left in m_5653_, use 205.
        this.f_97726_ = 205;
        super.m_7856_();
    }

    public void m_181908_() {
        super.m_181908_();
        this.name.m_94120_();
    }

    protected void m_5653_() {
        // The field is centered with integer division: a 400-wide window gives left = (400 - 205)
        // / 2 = 97, so the field starts at x 159.
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        this.name = new EditBox(this.f_96547_, left + 62, top + 24, 103, 12, Component.m_237115_("container.repair"));
        this.name.m_94190_(false);
        this.name.m_94202_(-1);
        this.name.m_94205_(-1);
        this.name.m_94182_(false);
        this.name.m_94199_(50);
        this.name.m_94151_(this::onNameChanged);
        this.name.m_94144_("");
        this.m_7787_(this.name);
        // Starts focused, editable only while slot 0 holds an item, also when a resize rebuilds it.
        this.m_264313_(this.name);
        this.name.m_94186_(this.f_97732_.m_38853_(0).m_6657_());
    }

    public void m_6574_(Minecraft minecraft, int width, int height) {
        // m_6575_ rebuilds the widgets, which creates a new, empty field, so the typed text is
        // saved first and written back afterwards.
        String text = this.name.m_94155_();
        this.m_6575_(minecraft, width, height);
        this.name.m_94144_(text);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 256 is the escape key
        if (keyCode == 256 && this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_();
        }

        // The field gets each key first, and while m_94204_ holds, keys it ignored are still
        // consumed, so the superclass never handles them during typing.
        return this.name.m_7933_(keyCode, scanCode, modifiers) || this.name.m_94204_() || super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void onNameChanged(String typedName) {
        Slot slot = this.f_97732_.m_38853_(0);
        if (slot.m_6657_()) {
            String newName = typedName;
            // Typing exactly the display name of an item that has no custom name sends an empty
            // name rather than the typed text.
            if (!slot.m_7993_().m_41788_() && typedName.equals(slot.m_7993_().m_41786_().getString())) {
                newName = "";
            }

            // The packet goes out only when the menu accepted the name and a local player exists.
            if (this.f_97732_.setItemName(newName) && this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.f_108617_.m_104955_(new ServerboundRenameItemPacket(newName));
            }
        }
    }

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);
        int cost = this.f_97732_.getCost();
        if (cost > 0) {
            int color = 8453920;
            Component costText;
            // Nothing is drawn at cost 0 or below. At 50 or above, unless the player's f_35937_
            // flag is set, the fixed expensive text replaces the number. Otherwise the number is
            // shown only while slot 2 holds a result, and in the second color when the player
            // cannot take that result.
            if (cost >= 50 && !this.f_96541_.f_91074_.m_150110_().f_35937_) {
                costText = TOO_EXPENSIVE_TEXT;
                color = 16736352;
            } else if (!this.f_97732_.m_38853_(2).m_6657_()) {
                costText = null;
            } else {
                costText = Component.m_237110_("container.repair.cost", new Object[]{cost});
                if (!this.f_97732_.m_38853_(2).m_8010_(this.player)) {
                    color = 16736352;
                }
            }

            if (costText != null) {
                // The text is right-aligned to end 40 pixels inside the right edge: with width 205
                // and text 30 wide, textX = 205 - 38 - 30 - 2 = 135, and the backing box spans x
                // 133 to 167.
                int textX = this.f_97726_ - 38 - this.f_96547_.m_92852_(costText) - 2;
                graphics.m_280509_(textX - 2, 63, this.f_97726_ - 38, 75, 1325400064);
                graphics.m_280430_(this.f_96547_, costText, textX, 65, color);
            }
        }

    }

    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.m_7286_(graphics, partialTick, mouseX, mouseY);
        // The strip behind the field is read from the texture at the image height, or 16 rows
        // lower when slot 0 is empty.
        graphics.m_280218_(ANVIL_LOCATION, this.f_97735_ + 59, this.f_97736_ + 20, 0, this.f_97727_ + (this.f_97732_.m_38853_(0).m_6657_() ? 0 : 16), 110, 16);
    }

    public void m_6691_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.name.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    protected void m_266390_(GuiGraphics graphics, int x, int y) {
        // The overlay shows while either input slot holds an item but the result slot, whose index
        // comes from m_266562_, is empty.
        if ((this.f_97732_.m_38853_(0).m_6657_() || this.f_97732_.m_38853_(1).m_6657_()) && !this.f_97732_.m_38853_(this.f_97732_.m_266562_()).m_6657_()) {
            graphics.m_280218_(ANVIL_LOCATION, x + 99, y + 41, this.f_97726_, 0, 28, 21);
        }

    }

    public void m_7934_(AbstractContainerMenu menu, int slotIndex, ItemStack stack) {
        if (slotIndex == 0) {
            // An empty stack clears and locks the field. Otherwise the field takes the item's
            // current display name.
            this.name.m_94144_(stack.m_41619_() ? "" : stack.m_41786_().getString());
            this.name.m_94186_(!stack.m_41619_());
            this.m_7522_(this.name);
        }

    }
}
