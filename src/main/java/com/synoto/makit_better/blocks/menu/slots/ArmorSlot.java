/*
 * A container slot tied to one of four equipment positions, chosen by the constructor's slot
 * argument through SLOT_IDS (0 head, 1 chest, 2 legs, 3 feet). It accepts only stacks that its
 * player can equip in that position, and it refuses removal of some enchanted items outside one
 * player mode. It supplies an empty-slot icon taken from TEXTURE_EMPTY_SLOTS. SLOT_IDS and
 * TEXTURE_EMPTY_SLOTS are public, so other slot types and screens reuse the same index order.
 */
package com.synoto.makit_better.blocks.menu.slots;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class ArmorSlot extends Slot {
    public static final ResourceLocation[] TEXTURE_EMPTY_SLOTS = new ResourceLocation[]{InventoryMenu.f_39696_, InventoryMenu.f_39695_, InventoryMenu.f_39694_, InventoryMenu.f_39693_};
    public static final EquipmentSlot[] SLOT_IDS = new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private final EquipmentSlot equipmentslot;
    private final Player player;

    /**
     * The slot argument must be 0 to 3, because any other value throws
     * ArrayIndexOutOfBoundsException from SLOT_IDS.
     */
    public ArmorSlot(Container container, Player player, int index, int xOffset, int yOffset, int slot) {
        super(container, index, xOffset, yOffset);
        this.equipmentslot = SLOT_IDS[slot];
        this.player = player;
    }
    public void m_269060_(ItemStack stack) {
        // onEquipItem runs before super.m_269060_, so m_7993_ still returns the item being
        // replaced, and that item is passed as oldStack.
        onEquipItem(this.player, this.equipmentslot, stack, this.m_7993_());
        super.m_269060_(stack);
    }

    public int m_6641_() {
        return 1;
    }

    public boolean m_5857_(ItemStack itemStack) {
        return itemStack.canEquip(this.equipmentslot, this.player);
    }

    // Items with Curse of Binding can only be taken out in creative mode
    public boolean m_8010_(Player player) {
        ItemStack itemstack = this.m_7993_();
        return !itemstack.m_41619_() && !player.m_7500_() && EnchantmentHelper.m_44920_(itemstack) ? false : super.m_8010_(player);
    }

    public Pair<ResourceLocation, ResourceLocation> m_7543_() {
        // TEXTURE_EMPTY_SLOTS is indexed by m_20749_() of this slot's EquipmentSlot, so the
        // array's order must match those values.
        return Pair.of(InventoryMenu.f_39692_, TEXTURE_EMPTY_SLOTS[this.equipmentslot.m_20749_()]);
    }

    /**
     * The player is notified through m_238392_ only when Equipable.m_269088_ returns a non-null
     * value for the new stack; otherwise the method does nothing.
     */
    static void onEquipItem(Player player, EquipmentSlot slot, ItemStack newStack, ItemStack oldStack) {
        Equipable equipable = Equipable.m_269088_(newStack);
        if (equipable != null) {
            player.m_238392_(slot, oldStack, newStack);
        }
    }
}
