// Stand-in for Twilight Forest's ThrowPlayerPacket: pushes the client's own player by a motion.
package twilightforest.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

public class ThrowPlayerPacket {
    private final double motionX;
    private final double motionY;
    private final double motionZ;

    public ThrowPlayerPacket(double motionX, double motionY, double motionZ) {
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public ThrowPlayerPacket(FriendlyByteBuf buf) {
        this(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(motionX);
        buf.writeDouble(motionY);
        buf.writeDouble(motionZ);
    }

    /** Runs on the receiving client; a process without a client player has no one to push. */
    public static void handle(ThrowPlayerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) player.m_5997_(message.motionX, message.motionY, message.motionZ);
        });
        ctx.get().setPacketHandled(true);
    }
}
