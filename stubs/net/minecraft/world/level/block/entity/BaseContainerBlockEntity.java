// Stand-in for Minecraft's BaseContainerBlockEntity: a container block entity, named by its default name, that opens a menu.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // getName
    @Override
    public Component m_7755_() {
        // Minecraft returns a custom name first when one is set; no custom name is kept here.
        return m_6820_();
    }

    // getDisplayName
    @Override
    public Component m_5446_() {
        return m_7755_();
    }

    // getDefaultName
    protected abstract Component m_6820_();

    // createMenu
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Minecraft gives null when the container's lock bars the player; there is no lock check
        // here.
        return m_6555_(id, inventory);
    }

    // createMenu
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);
}
