// Stand-in for Twilight Forest's LampOfCindersItem: a lamp held in use like a bow.
package twilightforest.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class LampOfCindersItem extends Item {
    public LampOfCindersItem(Properties props) {
        super(props);
    }

    /** getUseDuration */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    /** getUseAnimation */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
}
