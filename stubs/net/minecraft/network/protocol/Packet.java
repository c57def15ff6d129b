// Stand-in for Minecraft's Packet: a message for a kind of packet listener; the stand-in host sends none.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
