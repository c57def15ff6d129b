// Stand-in for Curios' CuriosApi: each player's curio inventory (two ring slots and a charm slot).
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

import java.util.Map;
import java.util.WeakHashMap;

public class CuriosApi {
    /**
     * Fixed slot layout; real Curios builds slots from its configuration.
     */
    private static final String[] SLOTS = {"ring", "ring", "charm"};
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    /** Players have a curio inventory; other entities have none (empty). */
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player)) return LazyOptional.empty();
        ICuriosItemHandler inventory = INVENTORIES.computeIfAbsent(entity, Inventory::new);
        return LazyOptional.of(() -> inventory);
    }

    private static class Inventory implements ICuriosItemHandler {
        private final LivingEntity wearer;
        /**
         * Unlike Curios, these stacks are never saved or synced; they last only as long as the
         * entity stays in the weak map.
         */
        private final ItemStackHandler curios = new ItemStackHandler(SLOTS.length);

        Inventory(LivingEntity wearer) {
            this.wearer = wearer;
        }

        @Override
        public IItemHandlerModifiable getEquippedCurios() {
            return curios;
        }

        @Override
        public SlotContext getSlotContext(int slot) {
            String id = SLOTS[slot];
            int index = 0;
            for (int i = 0; i < slot; i++) if (SLOTS[i].equals(id)) index++;
            return new SlotContext(id, wearer, index, false, true);
        }
    }
}
