/*
 * Arrow projectile that passes a fixed 3.0F to m_6469_ on an entity hit, using a damage source
 * built for the owner, or for the arrow itself when there is no owner. Both hit handlers end in
 * vanish(), which spawns four particles from CoralStar.getParticle() and then calls m_6074_(). The
 * one exception is a target whose type is EntityType.f_20566_: when m_6469_ returns true for it,
 * the entity path returns before the sound and vanish(). m_8119_ also spawns that particle on
 * roughly 80% of calls while m_9236_().f_46443_ is true and f_36703_ is false.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBEntityTypes;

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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class CoralArrow extends AbstractArrow {
    public CoralArrow(EntityType<? extends CoralArrow> type, Level world) {
        super(type, world);
        m_36781_(3);
    }

    public CoralArrow(Level world, Entity player) {
        super(MKBEntityTypes.CORAL_ARROW.get(), world);
        m_36781_(3);
        m_5602_(player);
        m_6034_(player.m_20185_(), player.m_20188_() - 0.1D, player.m_20189_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_ && !this.f_36703_) {
            // Particle speeds fall in [-0.1, 0.1) on X and Z and in [-0.05, 0.15) on Y, so the
            // spread leans upward.
            if (Math.random() < 0.8D) {
                double speedX = (Math.random() - 0.5D) * 0.2D;
                double speedY = (Math.random() - 0.25D) * 0.2D;
                double speedZ = (Math.random() - 0.5D) * 0.2D;
                this.m_9236_().m_7106_(CoralStar.getParticle(), this.m_20185_(), this.m_20186_(), this.m_20189_(), speedX, speedY, speedZ);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        Entity entity = hitResult.m_82443_();

        float damage = 3.0F;
        Entity owner = this.m_19749_();
        DamageSource damagesource = this.m_269291_().m_269418_(this, owner == null ? this : owner);
        SoundEvent hitSound = SoundEvents.f_11685_;
        // The sound and vanish() run whether or not m_6469_ returns true; only the f_20566_ early
        // return skips them.
        if (entity.m_6469_(damagesource, damage)) {
            if (entity.m_6095_() == EntityType.f_20566_) {
                return;
            }
            if (entity instanceof LivingEntity livingentity) {
                // The enchantment helpers run only when the owner is also a LivingEntity, while
                // m_7761_ runs for any living target that m_6469_ accepted.
                if (owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingentity, owner);
                    EnchantmentHelper.m_44896_((LivingEntity) owner, livingentity);
                }
                this.m_7761_(livingentity);
            }
        }
        this.m_5496_(hitSound, 1.0F, 1.0F);

        vanish();
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        vanish();
    }

    /**
     * Each of the four particles gets a random direction on a sphere of radius 0.25, lifted by 0.1
     * in Y: phi = π/2 gives deltaY 0.35 and phi = -π/2 gives -0.15. m_6074_() is called only after
     * all four are spawned from the current position.
     */
    private void vanish(){
        for (int i = 0; i < 4; i++) {
            double theta = Math.random() * (Math.PI * 2.0D);
            double phi = (Math.random() - 0.5D) * Math.PI;
            double deltaX = 0.25D * Math.sin(theta) * Math.cos(phi);
            double deltaY = 0.25D * Math.sin(phi) + 0.1D;
            double deltaZ = 0.25D * Math.cos(theta) * Math.cos(phi);
            this.m_9236_().m_7106_(CoralStar.getParticle(), this.m_20185_(), this.m_20186_(), this.m_20189_(), deltaX, deltaY, deltaZ);
        }
        this.m_6074_();
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    /**
     * Returns the constant 0.99F in place of the inherited value.
     */
    @Override
    protected float m_6882_() {
        return 0.99F;
    }
}
