// Stand-in for Minecraft's TridentItem: the vanilla trident (a spear-held, enchantable weapon).
package net.minecraft.world.item;

/**
 * Cannot be thrown here, unlike Minecraft.
 */
public class TridentItem extends Item implements Vanishable {
    public TridentItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_6473_() {
        return 1;
    }
}
