// Stand-in for Twilight Forest's PeacockFanItem: a fan that blows things away when used.
package twilightforest.item;

import net.minecraft.world.item.Item;

/**
 * Using this fan does nothing in this stub, unlike the mod's fan, which blows things away.
 */
public class PeacockFanItem extends Item {
    public PeacockFanItem(Properties props) {
        super(props);
    }
}
