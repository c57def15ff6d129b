// Stand-in for Minecraft's ProjectileWeaponItem: a weapon that shoots ammunition matching a predicate.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    // ARROW_ONLY
    public static final Predicate<ItemStack> f_43005_ = stack -> stack.m_41720_() instanceof ArrowItem;

    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    // getAllSupportedProjectiles
    public abstract Predicate<ItemStack> m_6437_();

    @Override
    public int m_6473_() {
        return 1;
    }
}
