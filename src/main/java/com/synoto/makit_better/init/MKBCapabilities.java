/*
 * Holds the naga charge capability handle, plus the handlers that register it and attach it to
 * entities. Once registerCapabilities has run, the NAGA_CHARGE handle is usable.
 * attachEntityCapability gives each living entity its own new provider. getCapability reads the
 * value back, returning null instead of throwing when there is nothing to read.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.capabilities.NagaChargeCapability;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class MKBCapabilities {
    /**
     * The anonymous token subclass keeps the generic type, so CapabilityManager can match this
     * handle to the interface registered below.
     */
    public static final Capability<NagaChargeCapability.INagaChargeCapability> NAGA_CHARGE = CapabilityManager.get(new CapabilityToken<NagaChargeCapability.INagaChargeCapability>() {
    });

    public static void registerCapabilities(final RegisterCapabilitiesEvent event) {
        event.register(NagaChargeCapability.INagaChargeCapability.class);
    }

    public static void attachEntityCapability(final AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(NagaChargeCapability.ID, new NagaChargeCapability.NagaChargeCapabilityImp.ChargeProvider());
        }
    }

    @Nullable
    public static <T> T getCapability(Entity entity, Capability<T> capability) {
        // Returns null for a null entity, for one where m_6084_() is false, and for one with
        // nothing attached, such as any entity that is not a LivingEntity.
        if (entity == null) return null;
        if (!entity.m_6084_()) return null;
        return entity.getCapability(capability).isPresent() ? entity.getCapability(capability).orElseThrow(() -> new IllegalArgumentException("Lazy optional must not be empty")) : null;
    }
}
