// Stand-in for Twilight Forest's mod class: what that mod registers at start when it is present.
package twilightforest;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import twilightforest.capabilities.CapabilityList;
import twilightforest.capabilities.fan.FeatherFanCapabilityHandler;
import twilightforest.capabilities.fan.FeatherFanFallCapability;
import twilightforest.init.TFItems;
import twilightforest.init.TFParticleType;
import twilightforest.init.TFSounds;

/**
 * Registers only items, sounds, particle types and the feather fan capability, a small part of
 * what Twilight Forest sets up.
 */
public class TwilightForestMod {
    public static void register(IEventBus modBus) {
        TFItems.ITEMS.register(modBus);
        TFSounds.SOUNDS.register(modBus);
        TFParticleType.PARTICLE_TYPES.register(modBus);
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, TwilightForestMod::attachCapabilities);
    }

    /** Players get the feather fan fall flag. */
    private static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof Player)) return;
        LazyOptional<FeatherFanFallCapability> fan = LazyOptional.of(FeatherFanCapabilityHandler::new);
        event.addCapability(new ResourceLocation("twilightforest", "cap_feather_fan"), new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                return CapabilityList.FEATHER_FAN_FALLING.orEmpty(cap, fan);
            }
        });
    }
}
