/*
 * A container screen for ActiveArmorStorageMenu with seven rows of four armor slots, each row
 * having a 20 by 20 button along the top. Clicking a button asks the menu through m_6366_, and if
 * the menu accepts, the row index is forwarded with the menu's f_38840_. Hovering over a button
 * shows a tooltip that sums two attribute values across that row's pieces. Each frame,
 * renderIngredient checks the four TieredArmorItemHandler slots of every row; when their
 * ingredients share an item, it draws that item on the button and records the match in suitOf,
 * which the tooltip then reads. Row i uses slots 40 + 4i to 43 + 4i, in SLOT_IDS order.
 */
package com.synoto.makit_better.blocks.screen;

import com.synoto.makit_better.blocks.menu.ActiveArmorStorageMenu;
import com.synoto.makit_better.blocks.menu.slots.ArmorSlot;
import com.synoto.makit_better.blocks.menu.slots.TieredArmorItemHandler;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class ActiveArmorStorageScreen extends AbstractContainerScreen<ActiveArmorStorageMenu> {
    private static final ResourceLocation LOCATION = new ResourceLocation("makit_better", "textures/gui/container/active_armor_storage.png");
    public static final DecimalFormat ATTRIBUTE_MODIFIER_FORMAT = Util.m_137469_(new DecimalFormat("#.##"), format -> format.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT)));
    /**
     * One flag per row, set by renderIngredient when all four pieces share an ingredient item and
     * read by renderButtonTooltip to add the header lines.
     */
    private boolean[] suitOf = new boolean[]{false, false, false, false, false, false, false};

    public ActiveArmorStorageScreen(ActiveArmorStorageMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7856_() {
        // The sizes and the label y are set before super.m_7856_(), and the buttons are created
        // after it at f_97735_ and f_97736_ offsets. Button i spans x from 12 + 22i to 31 + 22i
        // relative to those; for example, i = 6 gives 144 to 163.
        this.f_97726_ = 205;
        this.f_97727_ = 214;
        this.f_97731_ = 120;
        super.m_7856_();
        for (int i = 0; i < 7; i++) {
            int finalI = i;
            // The press action only moves the button back to its own position; the real click
            // handling happens in m_6375_.
            this.m_142416_(new ImageButton(this.f_97735_ + 12 + i * 22, this.f_97736_ + 12, 20, 20, 208, 0, 19, LOCATION, (button) -> button.m_264152_(f_97735_ + 12 + finalI * 22, f_97736_ + 12)));
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int type) {
        for (int i = 0; i < 7; i++) {
            double deltaX = mouseX - (f_97735_ + 12 + i * 22);
            double deltaY = mouseY - (f_97736_ + 12);
            // The bounds match the buttons: 20 pixels wide and tall, with the left and top edges
            // inclusive. The menu's m_6366_ must accept index i for the click to be consumed;
            // otherwise the click falls through to super.
            if (deltaX >= 0 && deltaY >= 0 && deltaX < 20 && deltaY < 20 && this.f_97732_.m_6366_(this.f_96541_.f_91074_, i)) {
                // Sends the row index together with the menu's f_38840_ through f_96541_.f_91072_.
                this.f_96541_.f_91072_.m_105208_((this.f_97732_).f_38840_, i);
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, type);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // Runs after super.m_88315_ so the icons draw over the buttons, and before
        // renderButtonTooltip so suitOf reflects this frame's slots.
        renderIngredient(graphics);
        this.m_280072_(graphics, mouseX, mouseY);
        renderButtonTooltip(graphics, mouseX, mouseY);
    }

    protected void renderButtonTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        for (int i = 0; i < 7; i++) {
            double deltaX = mouseX - (f_97735_ + 12 + i * 22);
            double deltaY = mouseY - (f_97736_ + 12);
            if (deltaX >= 0 && deltaY >= 0 && deltaX < 20 && deltaY < 20) {
                List<Component> list = new ArrayList<>();
                double armor = 0;
                double tough = 0;
                List<ItemStack> armors = new ArrayList<>(4);
                // Row i owns slots 40 + 4i through 43 + 4i; for example, row 2 uses 48 to 51. List
                // position j matches SLOT_IDS[j], so j = 0 is read with HEAD.
                armors.add(this.f_97732_.f_38839_.get(40 + i * 4).m_7993_());
                armors.add(this.f_97732_.f_38839_.get(41 + i * 4).m_7993_());
                armors.add(this.f_97732_.f_38839_.get(42 + i * 4).m_7993_());
                armors.add(this.f_97732_.f_38839_.get(43 + i * 4).m_7993_());
                for (int j = 0; j < armors.size(); j++) {
                    // Only ADDITION modifiers for f_22284_ and f_22285_ are summed; all other
                    // operations and attributes are ignored.
                    Multimap<Attribute, AttributeModifier> multimap = armors.get(j).m_41638_(ArmorSlot.SLOT_IDS[j]);
                    for (Map.Entry<Attribute, AttributeModifier> entry : multimap.entries()) {
                        if (entry.getKey() == Attributes.f_22284_ && entry.getValue().m_22217_() == AttributeModifier.Operation.ADDITION) {
                            armor += entry.getValue().m_22218_();
                        }
                        if (entry.getKey() == Attributes.f_22285_ && entry.getValue().m_22217_() == AttributeModifier.Operation.ADDITION) {
                            tough += entry.getValue().m_22218_();
                        }
                    }
                }
                // No tooltip appears when both sums are zero, as with an empty row, and the second
                // attribute line is added only when its sum is positive.
                if (armor > 0 || tough > 0) {
                    // For a matched set, the tooltip opens with the name key of the first stack of
                    // the head piece's ingredient, followed by a blank line.
                    if (suitOf[i] && armors.get(0).m_41720_() instanceof ArmorItem armorItem) {
                        list.add(Component.m_237115_(armorItem.m_40401_().m_6230_().m_43908_()[0].m_41778_()));
                        list.add(CommonComponents.f_237098_);
                    }
                    list.add(Component.m_237115_("gui.makit_better.active_armor.armor_all").m_130940_(ChatFormatting.GRAY));
                    list.add(Component.m_237110_("attribute.modifier.plus." + AttributeModifier.Operation.ADDITION.m_22235_(), ATTRIBUTE_MODIFIER_FORMAT.format(armor), Component.m_237115_(Attributes.f_22284_.m_22087_())).m_130940_(ChatFormatting.BLUE));
                    if (tough > 0) {
                        list.add(Component.m_237110_("attribute.modifier.plus." + AttributeModifier.Operation.ADDITION.m_22235_(), ATTRIBUTE_MODIFIER_FORMAT.format(tough), Component.m_237115_(Attributes.f_22285_.m_22087_())).m_130940_(ChatFormatting.BLUE));
                    }
                    graphics.renderTooltip(this.f_96547_, list, armors.get(0).m_150921_(), armors.get(0), mouseX, mouseY);
                }
            }
        }
    }

    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        graphics.m_280218_(LOCATION, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    protected void m_280003_(GuiGraphics graphics, int offsetX, int offsetY) {
        // Only one label is drawn, placed at f_97730_ and at the y of 120 set in m_7856_.
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 4210752, false);
    }

    // Draws the repair material icon on a row's button when all four pieces share the same material
    protected void renderIngredient(GuiGraphics graphics) {
        for (int id = 0; id < 7; id++) {
            // The row's first slot supplies the reference ingredient that the other three must
            // match.
            Slot slot = this.f_97732_.f_38839_.get(id * 4 + 40);
            if (slot instanceof TieredArmorItemHandler tieredSlot) {
                Ingredient ingredient = tieredSlot.getIngredient();
                if (!ingredient.m_43947_()) {
                    ItemStack stackIngredient = ingredient.m_43908_()[0];
                    boolean suit = true;
                    // Slots are compared by the item of each ingredient's first stack. A slot that
                    // is not a TieredArmorItemHandler is skipped and does not break the set, while
                    // an m_43947_ ingredient does; the loop stops at the first mismatch.
                    for (int j = 1; j < 4 && suit; j++) {
                        Slot slotNext = this.f_97732_.f_38839_.get(id * 4 + j + 40);
                        if (slotNext instanceof TieredArmorItemHandler tieredSlotNext) {
                            Ingredient ingredientNext = tieredSlotNext.getIngredient();
                            if (ingredientNext.m_43947_()) {
                                suit = false;
                            }
                            else if (ingredientNext.m_43908_()[0].m_41720_() != stackIngredient.m_41720_()) {
                                suit = false;
                            }
                        }
                    }
                    // The icon sits 2 pixels inside row id's button; for example, id = 1 draws at
                    // 36, 14 from f_97735_ and f_97736_. The last argument is a seed built from
                    // the first slot's coordinates.
                    if (suit) graphics.m_280256_(stackIngredient, f_97735_ + 14 + id * 22, f_97736_ + 14, slot.f_40220_ + slot.f_40221_ * f_97726_);
                    // suitOf changes only for rows whose first slot holds an ingredient that is
                    // not m_43947_.
                    suitOf[id] = suit;
                }
            }
        }
    }
}
