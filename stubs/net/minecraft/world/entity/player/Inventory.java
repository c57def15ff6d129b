// Stand-in for Minecraft's player Inventory: 36 item slots, 4 armour slots, the offhand and the selected slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public class Inventory implements Container, Nameable {
    // items, armor, offhand
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    // selected
    public int f_35977_;
    // player
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    // getSelected
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    // getFreeSlot
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); ++i) {
            if (f_35974_.get(i).m_41619_()) return i;
        }
        return -1;
    }

    // add: merges into matching stacks, then into free slots; the stack shrinks by what went in
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Merges into slots 0 to 35 in order; Minecraft tries the selected slot and the offhand
        // first.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); ++i) {
            ItemStack here = f_35974_.get(i);
            if (!here.m_41619_() && ItemStack.m_150942_(here, stack) && here.m_41613_() < here.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                here.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        while (!stack.m_41619_()) {
            int free = this.m_36062_();
            // Gives false when the stack did not all fit, even if part already went in; Minecraft
            // gives true once any count went in, and in creative empties the stack.
            if (free < 0) return false;
            f_35974_.set(free, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        }
        return true;
    }

    // removeItem(ItemStack): takes that very stack out of its slot
    public void m_36057_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.f_41583_);
                    return;
                }
            }
        }
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    @Override
    public boolean m_7983_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack stack : list) {
                if (!stack.m_41619_()) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                ItemStack stack = list.get(slot);
                if (stack.m_41619_() || amount <= 0) return ItemStack.f_41583_;
                ItemStack taken = stack.m_41620_(amount);
                if (stack.m_41619_()) list.set(slot, ItemStack.f_41583_);
                return taken;
            }
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                ItemStack stack = list.get(slot);
                list.set(slot, ItemStack.f_41583_);
                return stack;
            }
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /**
     * Does nothing; Minecraft's inventory counts each change here.
     */
    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return !this.f_35978_.m_213877_() && player.m_20280_(this.f_35978_) <= 64.0;
    }

    @Override
    public void m_6211_() {
        for (NonNullList<ItemStack> list : compartments) list.clear();
    }

    // dropAll
    public void m_36071_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) {
                    this.f_35978_.m_36176_(stack, true);
                    list.set(i, ItemStack.f_41583_);
                }
            }
        }
    }

    @Override
    public Component m_7755_() {
        return Component.m_237115_("container.inventory");
    }

    // save: slots 0-35 items, 100-103 armour, 150 offhand
    public ListTag m_36026_(ListTag tag) {
        saveList(tag, f_35974_, 0);
        saveList(tag, f_35975_, 100);
        saveList(tag, f_35976_, 150);
        return tag;
    }

    private static void saveList(ListTag tag, NonNullList<ItemStack> list, int base) {
        for (int i = 0; i < list.size(); ++i) {
            if (!list.get(i).m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128344_("Slot", (byte) (base + i));
                list.get(i).m_41739_(item);
                tag.add(item);
            }
        }
    }

    // load
    public void m_36035_(ListTag tag) {
        this.m_6211_();
        for (int i = 0; i < tag.size(); ++i) {
            CompoundTag item = tag.m_128728_(i);
            int slot = item.m_128445_("Slot") & 255;
            ItemStack stack = ItemStack.m_41712_(item);
            if (slot < f_35974_.size()) f_35974_.set(slot, stack);
            else if (slot >= 100 && slot < 100 + f_35975_.size()) f_35975_.set(slot - 100, stack);
            else if (slot >= 150 && slot < 150 + f_35976_.size()) f_35976_.set(slot - 150, stack);
        }
    }
}
