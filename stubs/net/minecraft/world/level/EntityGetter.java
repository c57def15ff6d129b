// Stand-in for Minecraft's EntityGetter: entity queries by box, class and predicate.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import javax.annotation.Nullable;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public interface EntityGetter {
    // getEntities
    List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate);

    // getEntitiesOfClass
    <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> predicate);

    // players
    List<? extends Player> m_6907_();

    // getPlayerByUUID
    @Nullable
    default Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (uuid.equals(p.m_20148_())) return p;
        return null;
    }

    // getEntities
    default List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return m_6249_(except, box, e -> !e.m_5833_());
    }

    // getEntitiesOfClass
    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return m_6443_(clazz, box, e -> !e.m_5833_());
    }
}
