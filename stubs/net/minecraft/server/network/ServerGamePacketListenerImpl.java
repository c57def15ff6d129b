// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's server-side game connection.
package net.minecraft.server.network;

import com.mojang.logging.LogUtils;
import net.minecraft.network.TickablePacketListener;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import org.slf4j.Logger;

/**
 * Handles no packets, unlike Minecraft's listener.
 */
public class ServerGamePacketListenerImpl implements ServerPlayerConnection, TickablePacketListener, ServerGamePacketListener {
    static final Logger f_9744_ = LogUtils.getLogger(); // LOGGER
    public ServerPlayer f_9743_; // player

    @Override
    public ServerPlayer m_142253_() {
        return f_9743_;
    }
}
