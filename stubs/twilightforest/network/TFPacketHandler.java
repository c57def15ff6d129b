// Stand-in for Twilight Forest's TFPacketHandler: its network channel.
package twilightforest.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class TFPacketHandler {
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("twilightforest", "channel"), () -> "1", "1"::equals, "1"::equals);

    static {
        CHANNEL.registerMessage(0, ThrowPlayerPacket.class, ThrowPlayerPacket::encode, ThrowPlayerPacket::new, ThrowPlayerPacket::handle);
    }
}
