// Stand-in for Minecraft's ItemEntity: a dropped stack with its pickup delay, age, thrower and target.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;
import java.util.UUID;

public class ItemEntity extends Entity implements TraceableEntity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    @Nullable
    private UUID thrower;
    @Nullable
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
        this.m_20334_(this.f_19796_.m_188500_() * 0.2 - 0.1, 0.2, this.f_19796_.m_188500_() * 0.2 - 0.1);
        this.m_32045_(stack);
    }

    /**
     * Registers no synced item data, so the stack lives only in a field; Minecraft keeps it in
     * entity data.
     */
    @Override
    protected void m_8097_() {
    }

    // tick: the pickup delay and age count; the stack despawns after 6000 ticks
    @Override
    public void m_8119_() {
        // Only counts the delay and age here; Minecraft's tick also applies gravity and movement
        // and merges nearby stacks.
        super.m_8119_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) --this.pickupDelay;
        if (this.age != -32768) ++this.age;
        if (!this.m_9236_().f_46443_ && this.age >= 6000) this.m_146870_();
    }

    // getItem, setItem
    public ItemStack m_32055_() {
        return this.item;
    }

    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    // getOwner: the thrower, if it is in the level
    @Nullable
    @Override
    public Entity m_19749_() {
        return this.thrower != null && this.m_9236_() instanceof net.minecraft.server.level.ServerLevel server ? server.m_8791_(this.thrower) : null;
    }

    // setThrower, setTarget
    public void m_32052_(@Nullable UUID thrower) {
        this.thrower = thrower;
    }

    public void m_266426_(@Nullable UUID target) {
        this.target = target;
    }

    // setDefaultPickUpDelay, setNoPickUpDelay, setExtendedLifetime, setPickUpDelay
    public void m_32060_() {
        this.pickupDelay = 10;
    }

    public void m_32061_() {
        this.pickupDelay = 0;
    }

    public void m_32064_() {
        this.age = -6000;
    }

    public void m_32010_(int delay) {
        this.pickupDelay = delay;
    }

    // getAge
    public int m_32059_() {
        return this.age;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // No Health key is written, unlike Minecraft, which also saves the item entity's health.
        tag.m_128376_("Age", (short) this.age);
        tag.m_128376_("PickupDelay", (short) this.pickupDelay);
        if (this.thrower != null) tag.m_128362_("Thrower", this.thrower);
        if (this.target != null) tag.m_128362_("Owner", this.target);
        if (!this.item.m_41619_()) tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.age = tag.m_128448_("Age");
        if (tag.m_128441_("PickupDelay")) this.pickupDelay = tag.m_128448_("PickupDelay");
        if (tag.m_128403_("Thrower")) this.thrower = tag.m_128342_("Thrower");
        if (tag.m_128403_("Owner")) this.target = tag.m_128342_("Owner");
        this.item = ItemStack.m_41712_(tag.m_128469_("Item"));
        if (this.item.m_41619_()) this.m_146870_();
    }
}
