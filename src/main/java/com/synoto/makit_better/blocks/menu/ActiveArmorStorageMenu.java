/*
 * Container menu that joins a player's four armor slots and inventory with 28 slots of an
 * ActiveArmorStorageBlockEntity's inventory, laid out as seven sets of four armor pieces. The
 * buffer constructor resolves the block entity from a position and delegates to the main one. The
 * main constructor builds slots in a fixed order that m_6366_ and m_7648_ index into directly. A
 * button id 0 to 6 swaps the armor slots with one stored set, and shift-moves carry stacks between
 * the player's slots and the store.
 */
package com.synoto.makit_better.blocks.menu;

import com.synoto.makit_better.blocks.entity.ActiveArmorStorageBlockEntity;
import com.synoto.makit_better.blocks.menu.slots.ArmorSlot;
import com.synoto.makit_better.blocks.menu.slots.TieredArmorItemHandler;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBMenuTypes;

import java.util.Objects;

import net.minecraft.Util;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;

public class ActiveArmorStorageMenu extends AbstractContainerMenu {
    public final ActiveArmorStorageBlockEntity blockEntity;
    public final ItemStackHandler inventory;
    /**
     * Access bound to the block entity's level and position; m_6875_ and the swap in m_6366_ both
     * go through it.
     */
    private final ContainerLevelAccess canInteractWithCallable;
    protected final Level level;


    public ActiveArmorStorageMenu(int windowId, Inventory playerInventory, FriendlyByteBuf data) {
        this(windowId, playerInventory, getBlockEntity(playerInventory, data));
    }

    public ActiveArmorStorageMenu(int windowId, Inventory playerInventory, ActiveArmorStorageBlockEntity blockEntity) {
        super(MKBMenuTypes.ACTIVE_ARMOR_STORAGE_MENU.get(), windowId);
        this.blockEntity = blockEntity;
        this.inventory = blockEntity.getInventory();

        Player player = playerInventory.f_35978_;
        this.level = player.m_9236_();
        // Throws if the block entity has no level, since the access needs one.
        this.canInteractWithCallable = ContainerLevelAccess.m_39289_(Objects.requireNonNull(blockEntity.m_58904_()), blockEntity.m_58899_());

        // Menu slots 0 to 3: player inventory indices 39 down to 36, stacked at x 181, with column
        // passed as the armor position.
        for (int column = 0; column < 4 ; column++) {
            this.m_38897_(new ArmorSlot(playerInventory, player, 39 - column, 181, 37 + column * 18, column));
        }

        // Menu slots 4 to 30: player inventory indices 9 to 35, three rows of nine.
        for (int column = 0; column < 3; ++column) {
            for (int subColumn = 0; subColumn < 9; ++subColumn) {
                this.m_38897_(new Slot(playerInventory, 9 + subColumn + column * 9, 8 + subColumn * 18, 132 + column * 18));
            }
        }

        // Menu slots 31 to 39: player inventory indices 0 to 8, the bottom row.
        for (int column = 0; column < 9; ++column) {
            this.m_38897_(new Slot(playerInventory, column, 8 + column * 18, 190));
        }

        // Menu slots 40 to 67 map to store index column * 4 + armor, so each screen column is one
        // set; e.g. column 2, armor 1 is store index 9 and menu slot 49.
        for (int column = 0; column < 7; ++column) {
            for (int armor = 0; armor < 4; ++armor) {
                this.m_38897_(new TieredArmorItemHandler(this.inventory, blockEntity, player, column * 4 + armor, 14 + 22 * column, 36 + armor * 18, armor));
            }
        }

    }

    /**
     * Valid while m_38889_ accepts the player for this access and the ACTIVE_ARMOR_STORAGE block.
     */
    public boolean m_6875_(Player player) {
        return m_38889_(this.canInteractWithCallable, player, MKBBlocks.ACTIVE_ARMOR_STORAGE.get());
    }

    /**
     * Treats the button id as a set number 0 to 6 and, for each armor position i, swaps menu slot
     * i with slot 40 + row * 4 + i; e.g. row 2 swaps slots 0 to 3 with 48 to 51. Pairs where both
     * slots are empty are skipped, and each swap calls m_142406_ on both slots with the stack that
     * left it.
     */
    public boolean m_6366_(Player player, int row) {
        if (row >= 0 && row < 7) {
            this.canInteractWithCallable.m_39292_((level, pos) -> {
                for (int armor = 0; armor < 4; ++armor) {
                    Slot armorSlot = this.f_38839_.get(armor);
                    Slot switchSlot = this.f_38839_.get(armor + row * 4 + 40);
                    if (!armorSlot.m_7993_().m_41619_() || !switchSlot.m_7993_().m_41619_()){
                        ItemStack stackInSlot = armorSlot.m_7993_();
                        ItemStack stackSwitch = switchSlot.m_7993_();
                        armorSlot.m_269060_(stackSwitch);
                        armorSlot.m_142406_(player, stackInSlot);
                        switchSlot.m_269060_(stackInSlot);
                        switchSlot.m_142406_(player, stackSwitch);
                        this.m_38946_();
                    }
                }
            });

            // True is returned for any id in range, whether or not a pair was swapped.
            return true;
        } else {
            // Out-of-range ids pass a message naming the player and the id to Util.m_143785_ and
            // are refused.
            Util.m_143785_(player.m_7755_() + " pressed invalid button id: " + row);
            return false;
        }
    }
    // armor: 0 - 3, player-inv: 4 - 39, page-inv: 40 - 67
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // A page slot sends its stack into slots 4 to 39; any other slot, armor included, sends
        // into 40 to 67. For example, a stack at slot 10 tries the store. The method returns empty
        // when nothing could move or the count did not change, and otherwise a copy of the stack
        // as it was before the move.
        int startArmorInv = 0;
        int endArmorInv = startArmorInv + 3;
        int startPlayerInv = endArmorInv + 1;
        int endPlayerInv = startPlayerInv + 35;
        int pageStart = endPlayerInv + 1;
        int pageEnd = pageStart + 27;

        ItemStack slotStackCopy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            slotStackCopy = slotStack.m_41777_();

            if (index >= pageStart && index <= pageEnd + 1) {
                if (!this.m_38903_(slotStack, startPlayerInv, endPlayerInv + 1, false))
                    return ItemStack.f_41583_;
            }
            else if (!this.m_38903_(slotStack, pageStart, pageEnd + 1, false))
                return ItemStack.f_41583_;

            // A fully moved stack leaves the slot emptied; otherwise the slot is marked changed
            // with m_6654_.
            if (slotStack.m_41619_())
                slot.m_5852_(ItemStack.f_41583_);
            else
                slot.m_6654_();

            if (slotStack.m_41613_() == slotStackCopy.m_41613_())
                return ItemStack.f_41583_;
            slot.m_142406_(player, slotStack);
        }

        return slotStackCopy;
    }

    private static ActiveArmorStorageBlockEntity getBlockEntity(final Inventory playerInventory, final FriendlyByteBuf data) {
        Objects.requireNonNull(playerInventory, "playerInventory cannot be null");
        Objects.requireNonNull(data, "data cannot be null");
        // Reads a position from the buffer and looks it up in the player's level; a missing entity
        // gives null, which fails instanceof and reaches the throw.
        final BlockEntity tileAtPos = playerInventory.f_35978_.m_9236_().m_7702_(data.m_130135_());
        if (tileAtPos instanceof ActiveArmorStorageBlockEntity) {
            return (ActiveArmorStorageBlockEntity) tileAtPos;
        }
        throw new IllegalStateException("Tile entity is not correct! " + tileAtPos);
    }

}
