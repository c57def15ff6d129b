// Stand-in for Minecraft's OwnableEntity: an owner UUID, resolved to a player of the entity's level.
package net.minecraft.world.entity;

import net.minecraft.world.level.EntityGetter;

import javax.annotation.Nullable;
import java.util.UUID;

public interface OwnableEntity {
    // getOwnerUUID
    @Nullable
    UUID m_21805_();

    // level
    EntityGetter m_9236_();

    // getOwner
    @Nullable
    default LivingEntity m_269323_() {
        UUID uuid = this.m_21805_();
        return uuid == null ? null : this.m_9236_().m_46003_(uuid);
    }
}
