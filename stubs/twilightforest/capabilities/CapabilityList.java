// Stand-in for Twilight Forest's CapabilityList: its capabilities.
package twilightforest.capabilities;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import twilightforest.capabilities.fan.FeatherFanFallCapability;

public class CapabilityList {
    public static final Capability<FeatherFanFallCapability> FEATHER_FAN_FALLING = CapabilityManager.get(new CapabilityToken<>() {
    });
}
