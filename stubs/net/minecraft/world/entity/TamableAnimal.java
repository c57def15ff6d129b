// Stand-in for Minecraft's TamableAnimal: the owner's UUID, and alliance with the owner.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;
import java.util.UUID;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    @Nullable
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    // getOwnerUUID, setOwnerUUID
    @Nullable
    @Override
    public UUID m_21805_() {
        return ownerUUID;
    }

    public void m_21816_(@Nullable UUID uuid) {
        this.ownerUUID = uuid;
    }

    // isAlliedTo: a tame animal is allied to its owner
    @Override
    public boolean m_7307_(Entity other) {
        // Only the owner's own UUID counts here; Minecraft's version also requires tameness and
        // defers to the owner's alliances.
        return ownerUUID != null && ownerUUID.equals(other.m_20148_()) || super.m_7307_(other);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
    }
}
