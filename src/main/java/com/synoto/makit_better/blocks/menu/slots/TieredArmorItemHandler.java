/*
 * A slot backed by an item handler for one armor position of an ActiveArmorStorageBlockEntity,
 * using the same 0 to 3 index mapping as ArmorSlot. Besides the equip check, it keeps an
 * ingredient taken from the last ArmorItem placed into it and resets that ingredient when the item
 * is taken out. ActiveArmorStorageScreen reads the ingredient to tell whether a row forms a
 * matching set. Each placement also calls m_6596_ on the block entity.
 */
package com.synoto.makit_better.blocks.menu.slots;

import com.synoto.makit_better.blocks.entity.ActiveArmorStorageBlockEntity;
import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class TieredArmorItemHandler extends SlotItemHandler {
    private final EquipmentSlot equipmentslot;
    private final Player player;
    private final ActiveArmorStorageBlockEntity blockEntity;
    /**
     * Starts as Ingredient.f_43901_ and returns to it on take. Only ArmorItem stacks replace it,
     * so placing any other item leaves the previous value in place.
     */
    private Ingredient ingredient = Ingredient.f_43901_;

    public TieredArmorItemHandler(IItemHandler itemHandler, ActiveArmorStorageBlockEntity blockEntity, Player player, int index, int xPosition, int yPosition, int slot) {
        super(itemHandler, index, xPosition, yPosition);
        this.equipmentslot = ArmorSlot.SLOT_IDS[slot];
        this.blockEntity = blockEntity;
        this.player = player;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }
    public void setIngredient(Ingredient ingredient) {
        this.ingredient = ingredient;
    }
    @Override
    public void m_142406_(@NotNull Player player, @NotNull ItemStack wantedStack) {
        super.m_142406_(player, wantedStack);
        // The reset comes after super, so once the piece is removed the slot no longer reports its
        // ingredient.
        this.ingredient = Ingredient.f_43901_;
    }
    @Override
    public void m_5852_(@NotNull ItemStack stack) {
        super.m_5852_(stack);
        // The block entity is told of the change before the ingredient is updated, and this
        // happens for every stack, not only armor.
        this.blockEntity.m_6596_();
        if (stack.m_41720_() instanceof ArmorItem armorItem) {
            this.ingredient = armorItem.m_40401_().m_6230_();
        }
    }

    public int m_6641_() {
        return 1;
    }

    public boolean m_5857_(ItemStack itemStack) {
        // Both the equip check for this slot's position and the item handler's own check must
        // pass.
        return itemStack.canEquip(this.equipmentslot, this.player) && super.m_5857_(itemStack);
    }

    public boolean m_8010_(Player player) {
        // Defers entirely to SlotItemHandler, so unlike ArmorSlot there is no enchantment or
        // player-mode check here.
        return super.m_8010_(player);
    }

    public Pair<ResourceLocation, ResourceLocation> m_7543_() {
        return Pair.of(InventoryMenu.f_39692_, ArmorSlot.TEXTURE_EMPTY_SLOTS[this.equipmentslot.m_20749_()]);
    }
}
