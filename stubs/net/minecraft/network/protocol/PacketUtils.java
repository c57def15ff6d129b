// Stand-in for Minecraft's PacketUtils: the stand-in host handles every packet on one thread.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;
import net.minecraft.server.level.ServerLevel;

public class PacketUtils {
    /**
     * Does nothing; Minecraft requeues packets arriving on other threads.
     */
    public static <T extends PacketListener> void m_131359_(Packet<T> packet, T listener, ServerLevel level) { // ensureRunningOnSameThread
    }
}
