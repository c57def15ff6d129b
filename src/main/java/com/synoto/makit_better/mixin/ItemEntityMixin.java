/*
 * Adds ambient particles around two kinds of dropped item: after each ItemEntity tick, on the
 * client side and for a non-empty stack only, it rolls a per-item chance and spawns at most one
 * particle near the entity.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin extends Entity implements TraceableEntity {

    @Shadow
    public abstract ItemStack m_32055_();

    @Shadow
    public abstract int m_32059_();

    public ItemEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    public void tick(CallbackInfo ci) {
        // client-side ambient particles around certain dropped items
        if (!m_32055_().m_41619_() && this.m_9236_().f_46443_) {
            Item item = m_32055_().m_41720_();
            // The roll passes on about one tick in eight; each offset 0.32 * (r - 0.5) lies in
            // [-0.16, 0.16), around a point 0.275 above the entity's y, and the particle gets a
            // downward speed of 0.01.
            if (item.equals(MKBItems.ASTRO_SHATTERING.get()) && f_19796_.m_188503_(8) == 0) {
                double dx = 0.32 * (Math.random() - 0.5D);
                double dy = 0.32 * (Math.random() - 0.5D);
                double dz = 0.32 * (Math.random() - 0.5D);
                this.m_9236_().m_7106_(MKBParticleTypes.STAR_DUST.get(), this.m_20185_() + dx, this.m_20186_() + 0.275 + dy, this.m_20189_() + dz, 0, -0.01, 0);
            } else if (item.equals(MKBItems.GREEDIST.get()) && f_19796_.m_188503_(11) == 0) {
                double dx = 0.25 * (Math.random() - 0.5D);
                double dy = 0.25 * (Math.random() - 0.5D);
                double dz = 0.25 * (Math.random() - 0.5D);
                this.m_9236_().m_7106_(ParticleTypes.f_123767_, this.m_20185_() + dx, this.m_20186_() + 0.275 + dy, this.m_20189_() + dz, dx / 2, dy / 2 + 0.1, dz / 2);
            }
        }
    }
}
