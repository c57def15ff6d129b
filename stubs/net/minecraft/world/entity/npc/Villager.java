// Stand-in for Minecraft's Villager: gossips and the player reputation made from them.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager implements ReputationEventHandler {
    private final GossipContainer gossips = new GossipContainer();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    // getGossips
    public GossipContainer m_35517_() {
        return gossips;
    }

    // getPlayerReputation
    public int m_35532_(Player player) {
        return gossips.m_26195_(player.m_20148_(), type -> true);
    }

    // onReputationEventFrom
    @Override
    public void m_6814_(ReputationEventType type, Entity target) {
        // Only trades count here; Minecraft also reacts to cures, hurts and kills.
        if (type == ReputationEventType.f_26989_) {
            gossips.m_26191_(target.m_20148_(), GossipType.TRADING, 2);
        }
    }

    // getBreedOffspring: breeding is not run
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Gives null, where Minecraft makes a baby villager.
        return null;
    }
}
