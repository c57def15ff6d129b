package com.synoto.makit_better.events;

import com.synoto.makit_better.capabilities.NagaChargeCapability;
import com.synoto.makit_better.init.MKBCapabilities;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Instance subscriber for a game event: MakitBetter registers an instance on the Forge bus.
 */
public class ServerEvents {

    @SubscribeEvent
    public void onLivingUpdateEvent(LivingEvent.LivingTickEvent event) {
        // Entities without the naga charge capability give null and are skipped.
        NagaChargeCapability.INagaChargeCapability capability = MKBCapabilities.getCapability(event.getEntity(), MKBCapabilities.NAGA_CHARGE);
        if (capability != null) {
            capability.tick(event.getEntity());
        }
    }

}
