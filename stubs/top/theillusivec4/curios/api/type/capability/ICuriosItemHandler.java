// Stand-in for Curios' ICuriosItemHandler: an entity's equipped curios.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

import java.util.Optional;

public interface ICuriosItemHandler {
    /** Every curio slot, in one handler. */
    IItemHandlerModifiable getEquippedCurios();

    SlotContext getSlotContext(int slot);

    default Optional<SlotResult> findFirstCurio(Item item) {
        IItemHandlerModifiable curios = getEquippedCurios();
        for (int i = 0; i < curios.getSlots(); i++) {
            ItemStack stack = curios.getStackInSlot(i);
            if (stack.m_150930_(item)) return Optional.of(new SlotResult(getSlotContext(i), stack));
        }
        return Optional.empty();
    }

    default boolean isEquipped(Item item) {
        return findFirstCurio(item).isPresent();
    }
}
