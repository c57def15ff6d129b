// Stand-in for Forge's CapabilityProvider: gathers its capabilities through AttachCapabilitiesEvent on first look-up.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import javax.annotation.Nullable;
import java.util.Map;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private Map<ResourceLocation, ICapabilityProvider> capabilities;

    /** The event is typed by the class right below this one (Entity, BlockEntity...), as Forge fires it. */
    @SuppressWarnings("unchecked")
    private Map<ResourceLocation, ICapabilityProvider> capabilities() {
        // The event fires lazily at the first getCapability call, whereas Forge's provider fires
        // it in gatherCapabilities, which Entity and BlockEntity call while being constructed.
        if (capabilities == null) {
            Class<?> base = getClass();
            while (base.getSuperclass() != CapabilityProvider.class) base = base.getSuperclass();
            AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>((Class<B>) base, (B) this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilities = event.getCapabilities();
        }
        return capabilities;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider provider : capabilities().values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
}
