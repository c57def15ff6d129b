/*
 * Carries a boss bar's UUID and an int render type from server to client. write puts the UUID
 * first and then the int, and read takes them back in that same order, so the two methods must
 * change together. On receipt, the handler queues the proxy update with enqueueWork, so it runs on
 * the game thread, and marks the packet handled straight away. A render type of -1 clears the
 * proxy's entry for the bar; any other value is stored for it.
 */
package com.synoto.makit_better.message;

import com.synoto.makit_better.MakitBetter;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the render type of a boss bar. A type of -1 removes the bar's entry.
 */
public class UpdateBossbar {
    private final UUID bossBar;
    private final int renderType;

    public UpdateBossbar(UUID bossBar, int renderType) {
        this.bossBar = bossBar;
        this.renderType = renderType;
    }

    /**
     * Field order must match write: UUID first, then the int.
     */
    public static UpdateBossbar read(FriendlyByteBuf buf) {
        return new UpdateBossbar(buf.m_130259_(), buf.readInt());
    }

    public static void write(UpdateBossbar message, FriendlyByteBuf buf) {
        buf.m_130077_(message.bossBar);
        buf.writeInt(message.renderType);
    }

    public static class Handler {
        public static void handle(final UpdateBossbar message, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> {
                if (message.renderType == -1) {
                    MakitBetter.PROXY.removeBossBarRender(message.bossBar);
                } else {
                    MakitBetter.PROXY.setBossBarRender(message.bossBar, message.renderType);
                }
            });
            // Marked handled right away. The queued work runs later on the game thread, so the
            // packet does not wait for the proxy change.
            context.get().setPacketHandled(true);
        }
    }
}
