// Stand-in for Minecraft's ChestMenu: rows of nine container slots above the player inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> menuType, int containerId, Inventory inventory, Container container, int rows) {
        super(menuType, containerId);
        this.container = container;
        this.containerRows = rows;
        // There is no check that the container holds rows × 9 stacks, which Minecraft's
        // constructor makes first.
        container.m_5785_(inventory.f_35978_);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(new Slot(container, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        int offset = (rows - 4) * 18;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + offset));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(new Slot(inventory, column, 8 + column * 18, 161 + offset));
        }
    }

    // threeRows
    public static ChestMenu m_39237_(int containerId, Inventory inventory, Container container) {
        // Of Minecraft's one- to six-row chest factories, only the three-row one exists here.
        return new ChestMenu(MenuType.f_39959_, containerId, inventory, container, 3);
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            copy = stack.m_41777_();
            int size = containerRows * 9;
            if (index < size) {
                if (!m_38903_(stack, size, f_38839_.size(), true)) return ItemStack.f_41583_;
            } else if (!m_38903_(stack, 0, size, false)) {
                return ItemStack.f_41583_;
            }
            if (stack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
            else slot.m_6654_();
        }
        return copy;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        container.m_5856_(player);
    }

}
