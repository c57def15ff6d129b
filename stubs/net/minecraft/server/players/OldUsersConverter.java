// Stand-in for Minecraft's OldUsersConverter: owner names from old saves; no profile look-up is served, so only UUID strings convert.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;

import java.util.UUID;

public class OldUsersConverter {
    public static UUID m_11083_(MinecraftServer server, String name) { // convertMobOwnerIfNecessary
        try {
            return UUID.fromString(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
