// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: where the input and result slots of an anvil-like menu sit.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ItemCombinerMenuSlotDefinition {
    private final List<SlotDefinition> slots;
    private final SlotDefinition resultSlot;

    ItemCombinerMenuSlotDefinition(List<SlotDefinition> slots, SlotDefinition resultSlot) {
        // This stub accepts any lists, whereas Minecraft's constructor throws
        // IllegalArgumentException unless both input slots and a result slot were defined.
        this.slots = slots;
        this.resultSlot = resultSlot;
    }

    // create
    public static Builder m_266303_() {
        return new Builder();
    }

    List<SlotDefinition> slots() {
        return slots;
    }

    SlotDefinition resultSlot() {
        return resultSlot;
    }

    public static class Builder {
        private final List<SlotDefinition> slots = new ArrayList<>();
        private SlotDefinition resultSlot = new SlotDefinition(0, 0, 0, stack -> false);

        // withSlot
        public Builder m_266197_(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {
            slots.add(new SlotDefinition(slotIndex, x, y, mayPlace));
            return this;
        }

        // withResultSlot
        public Builder m_266198_(int slotIndex, int x, int y) {
            resultSlot = new SlotDefinition(slotIndex, x, y, stack -> false);
            return this;
        }

        // build
        public ItemCombinerMenuSlotDefinition m_266441_() {
            return new ItemCombinerMenuSlotDefinition(List.copyOf(slots), resultSlot);
        }
    }

    public record SlotDefinition(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {
    }
}
