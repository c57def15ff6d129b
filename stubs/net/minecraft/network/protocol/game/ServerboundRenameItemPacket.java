// Stand-in for Minecraft's ServerboundRenameItemPacket: the name typed into an anvil.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundRenameItemPacket implements Packet<ServerGamePacketListener> {
    private final String name;

    public ServerboundRenameItemPacket(String name) {
        this.name = name;
    }

    public String m_134403_() { // getName
        return name;
    }
}
