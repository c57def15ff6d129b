/*
 * A short-lived projectile that ThrownTitandent spawns nine at a time, or that is built with
 * directAttack through the three-argument constructor. Each m_8119_ call runs the inherited update
 * and then calls vanish once lifeTimer passes 240 or f_36704_ is above 0. A hit deals 9 damage and
 * usually ends in vanish, which sprays particles and then calls m_6074_. With directAttack, event
 * 7 is broadcast early on, and m_7822_ draws it.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class WaterTrident extends AbstractArrow {
    /**
     * Incremented after each comparison, so vanish first runs when 241 is read, on the 242nd call.
     */
    private int lifeTimer = 0;
    /**
     * Not saved, so type-only construction leaves it false.
     */
    private boolean directAttack = false;

    public WaterTrident(EntityType<? extends WaterTrident> entityType, Level level) {
        super(entityType, level);
    }

    public WaterTrident(Level level, LivingEntity owner, boolean directAttack) {
        super(MKBEntityTypes.WATER_TRIDENT.get(), owner, level);
        this.directAttack = directAttack;
    }

    public WaterTrident(Level level, LivingEntity owner) {
        this(level, owner, false);
    }

    public void m_8119_() {
        super.m_8119_();
        // With directAttack set, event 7 is sent for lifeTimer 0 to 2. m_7822_ answers that event by
        // drawing the bubble ring.
        if (this.lifeTimer < 3 && this.directAttack) {
            this.m_9236_().m_7605_(this, (byte)7);
        }

        if (this.lifeTimer++ > 240 || this.f_36704_ > 0) {
            this.vanish();
        }
    }

    protected void m_5790_(EntityHitResult hitResult) {
        Entity entity = hitResult.m_82443_();
        float damage = 9.0F;
        Entity owner = this.m_19749_();
        DamageSource damageSource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        SoundEvent soundEvent = SoundEvents.f_12514_;
        // A failed hit skips the hooks but still plays the sound and vanishes.
        if (entity.m_6469_(damageSource, damage)) {
            // A damaged f_20566_ target returns early, so vanish is not called here.
            if (entity.m_6095_() == EntityType.f_20566_) {
                return;
            }

            if (entity instanceof LivingEntity hitLiving) {
                if (owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(hitLiving, owner);
                    EnchantmentHelper.m_44896_((LivingEntity)owner, hitLiving);
                }

                if (this.directAttack) {
                    // Only a direct-attack hit sets the target's f_19802_ to 8.
                    entity.f_19802_ = 8;
                }

                this.m_7761_(hitLiving);
            }
        }

        this.m_5496_(soundEvent, 1.0F, 1.0F);
        this.vanish();
    }

    private void vanish() {
        for(int i = 0; i < 8; ++i) {
            double theta = Math.random() * 2.0 * Math.PI;
            double phi = (Math.random() - 0.5) * Math.PI;
            // Each spray direction has length 0.8 and is lifted 0.1 upward. For example, θ = 0 and
            // φ = 0 give (0, 0.1, 0.8).
            double deltaX = 0.8 * Math.sin(theta) * Math.cos(phi);
            double deltaY = 0.8 * Math.sin(phi) + 0.1;
            double deltaZ = 0.8 * Math.cos(theta) * Math.cos(phi);
            // Both particle types start 0.5 above the projectile's y.
            this.m_9236_().m_7106_(MKBParticleTypes.SPRAY.get(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), deltaX, deltaY, deltaZ);
            this.m_9236_().m_7106_(MKBParticleTypes.BUBBLE.get(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), deltaX, deltaY, deltaZ);
        }

        this.m_6074_();
    }

    public void m_7822_(byte event) {
        if (event == 7) {
            // Rotation angles are negated and converted from degrees to radians, so 90 becomes
            // -π/2.
            double pitch = (double)(-this.f_19860_ / 180.0F) * Math.PI;
            double yaw = (double)(-this.f_19859_ / 180.0F) * Math.PI;

            // ring of 24 bubble points around the projectile, oriented by its rotation
            for(double i = 0.0; i < 24.0; ++i) {
                double x = this.m_20185_() + 0.3 * Math.sin(0.2617993877991494 * i) * Math.cos(yaw) - 0.3 * Math.cos(0.2617993877991494 * i) * Math.sin(pitch) * Math.sin(yaw);
                double y = this.m_20186_() + 0.3 * Math.cos(0.2617993877991494 * i) * Math.cos(pitch);
                double z = this.m_20189_() - 0.3 * Math.sin(0.2617993877991494 * i) * Math.sin(yaw) + 0.3 * Math.cos(0.2617993877991494 * i) * Math.sin(pitch) * Math.cos(yaw);

                // Two bubbles per point give 48 particles per event.
                for(int j = 0; j < 2; ++j) {
                    this.m_9236_().m_7106_(MKBParticleTypes.BUBBLE.get(), x, y, z, 0.0, 0.0, 0.0);
                }
            }
        }

    }

    protected ItemStack m_7941_() {
        return null;
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    protected float m_6882_() {
        return 0.99F;
    }
}
