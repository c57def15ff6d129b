// Stand-in for Minecraft's ClientPacketListener: the client's connection to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    // send: no server is connected here, so the packet goes nowhere
    public void m_104955_(Packet<?> packet) {
    }
}
