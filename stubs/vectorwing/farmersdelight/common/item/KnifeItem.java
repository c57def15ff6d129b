// Stand-in for Farmer's Delight's KnifeItem: a digging tool for the knife-mineable blocks.
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Tier;
import vectorwing.farmersdelight.common.tag.ModTags;

public class KnifeItem extends DiggerItem {
    public KnifeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, ModTags.MINEABLE_WITH_KNIFE, properties);
    }
}
