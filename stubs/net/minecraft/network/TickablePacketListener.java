// Stand-in for Minecraft's TickablePacketListener: a packet listener ticked by the server.
package net.minecraft.network;

public interface TickablePacketListener extends PacketListener {
}
