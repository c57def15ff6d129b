// Stand-in for LocalPlayer: the client's own player and its connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    // connection
    public final ClientPacketListener f_108617_ = new ClientPacketListener();

    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level, String name) {
        super(level, net.minecraft.core.BlockPos.f_121853_, 0.0F, name);
    }

    // isCreative, isSpectator: read from the abilities each game mode sets
    @Override
    public boolean m_7500_() {
        return this.m_150110_().f_35937_;
    }

    @Override
    public boolean m_5833_() {
        return this.m_150110_().f_35934_ && !this.m_150110_().f_35938_;
    }
}
