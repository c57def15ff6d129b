/*
 * Projectile that is given an owner, passed to m_6034_ at a given point raised 36 in Y, and given
 * m_20334_(0, -2, 0). Each m_8119_ call applies m_20254_(1) and spawns three trail particles. Both
 * hit handlers move it by half its m_20184_() vector through m_6478_ and then call explosion().
 * explosion() sends byte 3, which m_7822_ draws as a burst, and plays a sound. For each
 * LivingEntity nearby other than the owner, it passes damage that falls with distance to m_6469_,
 * applies m_20254_(6) and adds an outward push. It then calls m_146870_().
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBEntityTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class MeteoriteRock extends AbstractArrow {
    public MeteoriteRock(EntityType<? extends MeteoriteRock> type, Level world) {
        super(type, world);
    }

    public MeteoriteRock(Level world, LivingEntity entity, Vec3 vector3d) {
        super(MKBEntityTypes.METEORITE_ROCK.get(), world);
        this.m_5602_(entity);
        // Only Y is raised; X and Z come from vector3d unchanged.
        this.m_6034_(vector3d.f_82479_, vector3d.f_82480_ + 36.0D, vector3d.f_82481_);
        this.m_20334_(0.0D, -2.0D, 0.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20254_(1);
        // Trail points step along the Y of m_20184_(): with -2.0, the offsets are 0, -0.667 and
        // -1.333 for i = 0, 1 and 2.
        for(int i = 0; i < 3; i++){
            // X and Z offsets lie in [0, 0.2), so both the spread and the particle speed (twice
            // the offset, up to 0.4) point only toward positive X and Z.
            double spreadX = this.m_20185_() + Math.random() * 0.2D;
            double spreadY = this.m_20186_() + this.m_20184_().f_82480_ * i / 3.0D;
            double spreadZ = this.m_20189_() + Math.random() * 0.2D;
            double deltaX =  spreadX - this.m_20185_();
            double deltaZ =  spreadZ - this.m_20189_();
            this.m_9236_().m_7106_(ParticleTypes.f_123756_, spreadX, spreadY, spreadZ, deltaX * 2.0D, this.m_20184_().f_82480_ * 0.1D, deltaZ * 2.0D);
        }
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        this.m_6478_(MoverType.SELF, this.m_20184_().m_82490_(0.5D));
        explosion();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        BlockState blockState = this.m_9236_().m_8055_(result.m_82425_());
        // The hit block's m_60669_ runs before the move and the explosion; the entity path has no
        // such step.
        blockState.m_60669_(this.m_9236_(), blockState, result, this);
        this.m_6478_(MoverType.SELF, this.m_20184_().m_82490_(0.5D));
        explosion();
    }

    @Override
    public void m_7822_(byte id) {
        // Byte 3 draws three f_123813_ particles within ±1 on X and Z at 0.5 above, then nine
        // f_123756_ particles with outward speeds up to 1.0 and Y speeds in [0, 0.1).
        if (id == 3) {
            for(int i = 0; i < 3; i++){
                double ballX = this.m_20185_() + Math.random() * 2.0D - 1.0D;
                double ballZ = this.m_20189_() + Math.random() * 2.0D - 1.0D;
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, ballX, this.m_20186_() + 0.5D, ballZ, 0.0D, 0.0D, 0.0D);
            }
            for(int i = 0; i < 9; i++){
                double spreadX = this.m_20185_() + Math.random() * 0.2D;
                double spreadY = this.m_20186_();
                double spreadZ = this.m_20189_() + Math.random() * 0.2D;
                double deltaX =  spreadX - this.m_20185_();
                double deltaZ =  spreadZ - this.m_20189_();
                this.m_9236_().m_7106_(ParticleTypes.f_123756_, spreadX, spreadY, spreadZ, deltaX * 5.0D, Math.random() * 0.1D, deltaZ * 5.0D);
            }
        }
    }

    private void explosion() {
        this.m_9236_().m_7605_(this, (byte) 3);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 0.5F);
        int radius = 5;
        // The search area is this entity's m_20191_() passed through m_82377_ with 5 on each axis.
        // The distance used below is measured separately, from position to position.
        List<Entity> entities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(radius, radius, radius));
        for(Entity entity : entities){
            // Entities with m_20147_() true and the owner are skipped, and non-living entities in
            // the area get nothing.
            if (!entity.m_20147_() && entity != this.m_19749_()) {
                double distance = Math.sqrt(Math.pow(entity.m_20185_() - this.m_20185_(), 2) + Math.pow(entity.m_20186_() - this.m_20186_(), 2) + Math.pow(entity.m_20189_() - this.m_20189_(), 2));
                // The distance is clamped at 1, so the closest targets take at most 16; at
                // distance 4 the damage is 16 / 4 = 4.0.
                distance = Math.max(distance, 1.0D);
                if (entity instanceof LivingEntity) {
                    DamageSource damagesource = entity.m_269291_().m_269333_((LivingEntity) this.m_19749_());
                    entity.m_6469_(damagesource, (float) (16.0D / distance));
                    entity.m_20254_(6);
                    // The push scales with offset / d² horizontally and 0.03 / d vertically: an
                    // entity 2 away along X gets +0.125 on X and +0.015 on Y.
                    entity.m_20256_(entity.m_20184_().m_82520_((entity.m_20185_() - this.m_20185_()) * 0.25D / distance / distance, 0.03D / distance, (entity.m_20189_() - this.m_20189_()) * 0.25D / distance / distance));
                }
            }
        }
        // m_146870_() is called once, after every entity in the list has been handled.
        this.m_146870_();
    }
}
