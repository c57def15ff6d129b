// Stand-in for Minecraft's ClientboundAddEntityPacket: an entity's spawn message with its extra data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int data;

    public ClientboundAddEntityPacket(Entity entity, int data) {
        this.data = data;
    }

    public int m_131509_() { // getData
        return data;
    }
}
