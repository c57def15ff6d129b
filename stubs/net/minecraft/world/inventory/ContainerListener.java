// Stand-in for Minecraft's ContainerListener: told when a menu's slots or data change.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerListener {
    // slotChanged
    void m_7934_(AbstractContainerMenu menu, int slot, ItemStack stack);

    // dataChanged
    void m_142153_(AbstractContainerMenu menu, int index, int value);
}
