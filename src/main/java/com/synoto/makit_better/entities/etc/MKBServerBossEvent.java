/*
 * Boss bar tied to a mob that holds back each newly added player until the mob can sense them, and
 * tells clients its custom render type through UpdateBossbar messages. Adding a player sends the
 * render type first, then either shows the bar at once or parks the player in playerSet. Each
 * update() call refreshes progress and moves parked players onto the bar once they become visible.
 * Removal drops a player from both the bar and the pending set, then sends -1.
 */
package com.synoto.makit_better.entities.etc;

import com.synoto.makit_better.MakitBetter;
import com.synoto.makit_better.message.UpdateBossbar;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

public class MKBServerBossEvent extends ServerBossEvent {
    private final Mob entity;
    /**
     * Players already added but not yet shown the bar; drained by update() and cleared by removal.
     */
    private final Set<ServerPlayer> playerSet = new HashSet<>();
    private int renderType;

    public MKBServerBossEvent(Mob entity, BossBarColor pColor, boolean isFog, int renderType) {
        super(entity.m_5446_(), pColor, BossBarOverlay.PROGRESS);
        this.m_7003_(isFog);
        this.entity = entity;
        this.renderType = renderType;
    }

    public void update() {
        // Progress is health over max health, e.g. 30 of 120 gives 0.25.
        this.m_142711_(this.entity.m_21223_() / this.entity.m_21233_());
        Iterator<ServerPlayer> iterator = this.playerSet.iterator();

        // Players the boss can't see yet are held back until it senses them
        while(iterator.hasNext()) {
            ServerPlayer player = iterator.next();
            if (this.entity.m_21574_().m_148306_(player)) {
                // Calls super directly, so the override's message and sensing check are not
                // repeated; iterator.remove() is what allows removal during the loop.
                super.m_6543_(player);
                iterator.remove();
            }
        }

    }

    public void setRenderType(int type) {
        // Broadcasts only on a real change, and to every client rather than just this bar's
        // viewers.
        if (type != this.renderType) {
            this.renderType = type;
            MakitBetter.sendMSGToAll(new UpdateBossbar(this.m_18860_(), type));
        }
    }

    public int getRenderType() {
        return this.renderType;
    }

    @Override
    public void m_6543_(ServerPlayer pPlayer) {
        // Sent before the sensing check, so even a held-back player already knows the render type.
        MakitBetter.sendNonLocal(new UpdateBossbar(this.m_18860_(), this.renderType), pPlayer);
        if (this.entity.m_21574_().m_148306_(pPlayer)) {
            super.m_6543_(pPlayer);
        } else {
            this.playerSet.add(pPlayer);
        }

    }

    @Override
    public void m_6539_(ServerPlayer pPlayer) {
        super.m_6539_(pPlayer);
        this.playerSet.remove(pPlayer);
        // -1 is the render type sent to a player leaving the bar.
        MakitBetter.sendNonLocal(new UpdateBossbar(this.m_18860_(), -1), pPlayer);
    }
}
