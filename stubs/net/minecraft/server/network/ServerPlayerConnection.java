// Stand-in for Minecraft's ServerPlayerConnection: a server connection to one player.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayerConnection {
    ServerPlayer m_142253_(); // getPlayer
}
