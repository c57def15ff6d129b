/*
 * Healing shot that restores healAmount to a living entity it hits instead of damaging it, with a
 * one-in-eight chance of also applying SWEET_GUARD. It spawns trail particles each tick on the
 * f_46443_ side. It removes itself once lifeTime passes 80, or on any hit. Block hits skip the
 * parent's handling and only pass the hit to the block state. m_7941_ returns null.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBEntityTypes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SweetBullet extends AbstractArrow {
    private int lifeTime = 0;
    /**
     * The default of 2.0 applies when the bullet is built from EntityType alone; the owner
     * constructor replaces it.
     */
    private float healAmount = 2.0F;

    public SweetBullet(EntityType<? extends SweetBullet> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public SweetBullet(Level level, LivingEntity owner, float healAmount) {
        super(MKBEntityTypes.SWEET_BULLET.get(), level);
        this.healAmount = healAmount;
        this.m_20242_(true);
        this.m_5602_(owner);
        // Spawns at the owner's x and z, 0.2 below the owner's m_20188_() height.
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.2, owner.m_20189_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        lifeTime++;
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 3; i++) {
                // Trail points sit at 0, 1/3 and 2/3 of the velocity behind the bullet, each
                // jittered by up to ±0.1 per axis.
                double posX = this.m_20185_() - this.m_20184_().f_82479_ * i / 3 + (Math.random() - 0.5) * 0.2;
                double posY = this.m_20186_() - this.m_20184_().f_82480_ * i / 3 + (Math.random() - 0.5) * 0.2;
                double posZ = this.m_20189_() - this.m_20184_().f_82481_ * i / 3 + (Math.random() - 0.5) * 0.2;
                this.m_9236_().m_7106_(ParticleTypes.f_123748_, posX, posY, posZ, 0.0, 0.0, 0.0);
            }
        }
        // Removal at lifeTime 81 caps the flight time whether or not anything was hit.
        if (lifeTime > 80) this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // The arrow hit handling is not called, so no damage is dealt.
        Entity entity = hitResult.m_82443_();
        // Hitting a non-living entity does nothing here; the bullet is still removed in m_6532_.
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_5634_(healAmount);
            // Event 3 makes m_7822_ spawn a single particle at the bullet's position.
            this.m_9236_().m_7605_(this, (byte) 3);
            // m_188503_(8) == 0 gives the one-in-eight chance; the effect lasts 20 with amplifier
            // 0.
            if (this.f_19796_.m_188503_(8) == 0 ) livingEntity.m_7292_(new MobEffectInstance(MKBEffects.SWEET_GUARD.get(), 20, 0));
        }
    }

    @Override
    public void m_7822_(byte event) {
        if (event == 3) this.m_9236_().m_7106_(ParticleTypes.f_123813_,
                this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        BlockState blockstate = this.m_9236_().m_8055_(result.m_82425_());
        // Only the block state's m_60669_ runs; the parent's block-hit handling is not called.
        blockstate.m_60669_(this.m_9236_(), blockstate, result, this);
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // After super.m_6532_, the bullet is removed on any hit, on the side where f_46443_ is
        // false.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
