// Stand-in for Minecraft's DefaultDispenseItemBehavior: dispense runs execute.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
        return m_7498_(source, stack);
    }

    // execute
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        return stack;
    }
}
