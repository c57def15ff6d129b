// Stand-in for Farmer's Delight's ConsumableItem: a food that leaves its container item when eaten up.
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ConsumableItem extends Item {
    public ConsumableItem(Properties properties) {
        super(properties);
    }

    /** finishUsingItem */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        Item container = m_41469_();
        ItemStack result = super.m_5922_(stack, level, consumer);
        // Unlike Farmer's Delight, this stub gives no container while the stack still holds items.
        return result.m_41619_() && container != null ? new ItemStack(container) : result;
    }
}
