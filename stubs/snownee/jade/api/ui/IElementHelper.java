// Stand-in for Jade's IElementHelper: makes tooltip elements.
package snownee.jade.api.ui;

import net.minecraft.world.item.ItemStack;

public interface IElementHelper {
    IElement item(ItemStack stack, float scale);
}
