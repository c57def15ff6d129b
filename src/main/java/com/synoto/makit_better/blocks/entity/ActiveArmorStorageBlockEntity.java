/*
 * Keeps up to seven armor sets in 28 one-item slots, grouped in columns of four, and slowly lowers
 * damage on complete sets. The static repairTick callback returns early while the container is
 * empty or level.f_46443_ is set. Otherwise it builds up a random timer and, once the timer passes
 * 20, runs a repair pass over every column. All container accessors, NBT load and save, the update
 * tag and the data packet read or write the one ItemStackHandler. The m_6596_ override also pushes
 * a block update to the level, so every content change is synced.
 */
package com.synoto.makit_better.blocks.entity;

import com.synoto.makit_better.blocks.menu.ActiveArmorStorageMenu;
import com.synoto.makit_better.init.MKBBlockEntityTypes;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class ActiveArmorStorageBlockEntity extends BaseContainerBlockEntity {
    /**
     * 28 slots give seven columns of four; the limit of 1 means each slot holds a single piece.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(28) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            return 1;
        }
    };
    /**
     * Not written by writeItems, so the timer restarts from 0 after a reload.
     */
    public int timer = 0;

    public ActiveArmorStorageBlockEntity(BlockPos pos, BlockState state) {
        super(MKBBlockEntityTypes.ACTIVE_ARMOR_STORAGE.get(), pos, state);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("gui.makit_better.active_armor");
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return new ActiveArmorStorageMenu(id, inventory, this);
    }

    @Override
    public int m_6643_() {
        // Must match the handler's 28 slots, since the accessors index the handler directly.
        return 28;
    }

    public static void repairTick(Level level, BlockPos pos, BlockState state, ActiveArmorStorageBlockEntity armorStorage) {
        if (armorStorage.m_7983_() || level.f_46443_)
            return;
        // A random increment is added each call, and a pass runs only once the total exceeds 20.
        // Passes therefore come at irregular intervals, and the timer resets to 0 each time.
        armorStorage.timer += level.f_46441_.m_188503_(4);
        if (armorStorage.timer > 20) {
            armorStorage.timer = 0;
            // Each column of four slots holds one armor set; only sets sharing a repair material get repaired
            for (int col = 0; col < 7; col++) {
                boolean fullSet = true;
                // Column col covers slots col*4 to col*4+3, with the first slot as the reference
                // piece; for example, col 2 uses slots 8 to 11.
                ItemStack helmet = armorStorage.m_8020_(col * 4);
                if (helmet.m_41619_())
                    continue;
                // A non-armor helmet makes no set.
                if (!(helmet.m_41720_() instanceof ArmorItem helmetItem))
                    continue;
                // Every other piece in the column is compared with this reference ingredient.
                Ingredient ingredient = helmetItem.m_40401_().m_6230_();
                for (int armor = 1; armor < 4; armor++) {
                    ItemStack item = armorStorage.m_8020_(col * 4 + armor);
                    if (!item.m_41619_() && item.m_41720_() instanceof ArmorItem armorItem) {
                        Ingredient repairIngredient = armorItem.m_40401_().m_6230_();
                        // Only the first entry of each ingredient's m_43908_ array is compared, so
                        // two pieces count as matching when those first items are equal.
                        if (repairIngredient.m_43908_()[0].m_41720_() != ingredient.m_43908_()[0].m_41720_())
                            fullSet = false;
                    } else {
                        // An empty or non-armor slot in positions 1 to 3 also breaks the set.
                        fullSet = false;
                    }
                }
                if (fullSet) {
                    for (int armor = 0; armor < 4; armor++) {
                        ItemStack item = armorStorage.m_8020_(col * 4 + armor);
                        // Pieces for which m_41768_ is false are left untouched, even inside a
                        // full set.
                        if (!item.m_41768_())
                            continue;
                        // Each qualifying piece has a 50% chance per pass, so the four pieces of a
                        // set are repaired independently.
                        if (Math.random() > 0.5D) {
                            // When m_41776_ is above 200, the amount is that value divided by 200
                            // with integer division (528 gives 2, 399 gives 1). Otherwise it is 1,
                            // plus 1 when m_41793_ is true.
                            int repair = item.m_41776_() > 200 ? item.m_41776_() / 200 : (1 + (item.m_41793_() ? 1 : 0));
                            // Clamped at 0, so the value set never goes negative.
                            item.m_41721_(Math.max(item.m_41773_() - repair, 0));
                            // Saved and sent to clients like any other change of the contents.
                            armorStorage.m_6596_();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean m_7983_() {
        for (int id = 0; id < inventory.getSlots(); id++)
            if (!inventory.getStackInSlot(id).m_41619_())
                return false;
        return true;
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
    public ItemStack m_8020_(int id) {
        return inventory.getStackInSlot(id);
    }

    @Override
    public ItemStack m_7407_(int id, int amount) {
        // Partial removal through this path always yields the empty stack and changes nothing.
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int id) {
        ItemStack stackInSlot = inventory.getStackInSlot(id);
        inventory.setStackInSlot(id, ItemStack.f_41583_);
        return stackInSlot;
    }

    @Override
    public void m_6836_(int id, ItemStack stack) {
        inventory.setStackInSlot(id, stack);
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        for (int id = 0; id < inventory.getSlots(); id++)
            inventory.setStackInSlot(id, ItemStack.f_41583_);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads the nested "Inventory" compound when present; otherwise the handler reads directly
        // from the root tag.
        inventory.deserializeNBT(tag.m_128441_("Inventory") ? tag.m_128469_("Inventory") : tag);
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        writeItems(tag);
    }

    private CompoundTag writeItems(CompoundTag tag) {
        // Shared by m_183515_ and m_5995_, so the saved data and the update tag carry the same
        // inventory.
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
        return tag;
    }

    @Override
    public CompoundTag m_5995_() {
        // Starts from a fresh tag so that only this entity's data is sent.
        return writeItems(new CompoundTag());
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // Reuses the normal load path; requireNonNull throws if the packet carries no tag.
        this.m_142466_(Objects.requireNonNull(pkt.m_131708_()));
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // Without a level there is no block update, but super.m_6596_ has already run; flag 2 is
        // passed to m_7260_.
        if (this.f_58857_ != null)
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 2);
    }
}
