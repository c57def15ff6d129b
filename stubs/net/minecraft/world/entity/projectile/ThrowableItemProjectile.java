// Stand-in for Minecraft's ThrowableItemProjectile: the stack it was thrown as, or its default item.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack itemStack = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /**
     * Registers no synched data here, whereas Minecraft's class keeps the item stack in synched
     * entity data so clients can see it.
     */
    @Override
    protected void m_8097_() {
    }

    // getDefaultItem
    protected abstract Item m_7881_();

    // setItem
    public void m_37446_(ItemStack stack) {
        // Keeps the whole copy, count included; Minecraft stores a one-item copy, and skips
        // storing the default item unless it has a tag.
        this.itemStack = stack.m_41777_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (!this.itemStack.m_41619_()) tag.m_128365_("Item", this.itemStack.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Item")) this.itemStack = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}
