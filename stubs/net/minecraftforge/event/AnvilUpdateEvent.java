// Stand-in for Forge's AnvilUpdateEvent: lets listeners set an anvil's output and cost.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class AnvilUpdateEvent extends Event {
    private final ItemStack right;
    private ItemStack output = ItemStack.f_41583_;
    private int cost;
    private int materialCost;

    /**
     * The left stack, name and player are dropped and material cost has no setter, unlike Forge's
     * event, which exposes all of them.
     */
    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, int cost, Player player) {
        this.right = right;
        this.cost = cost;
    }

    public ItemStack getRight() {
        return right;
    }

    public ItemStack getOutput() {
        return output;
    }

    public void setOutput(ItemStack output) {
        this.output = output;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getMaterialCost() {
        return materialCost;
    }
}
