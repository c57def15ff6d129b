// Stand-in for Forge's PacketDistributor: where a message goes; here every client is this process.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget(null);
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input.get());
    }

    /**
     * Keeps no target; Forge sends only to it.
     */
    public static class PacketTarget {
        PacketTarget(Object target) {
        }
    }
}
