// Stand-in for Minecraft's EntitySelector: common entity predicates.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

import java.util.function.Predicate;

public final class EntitySelector {
    // NO_CREATIVE_OR_SPECTATOR
    public static final Predicate<Entity> f_20403_ = entity -> !(entity instanceof Player player) || !player.m_5833_() && !player.m_7500_();
}
