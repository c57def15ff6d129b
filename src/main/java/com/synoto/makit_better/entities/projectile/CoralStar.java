/*
 * Thrown item projectile that, on a block hit, may place a coral mush block, and otherwise drops a
 * fresh CORAL_STAR item for a Player thrower whose m_150110_().f_35937_ is false. m_6532_ runs the
 * inherited handling and then, where m_9236_().f_46443_ is false, sends event byte 3 and calls
 * m_146870_(). placeMush sends byte 7, and m_7822_ turns those two bytes into particle bursts.
 * m_8119_ leaves a jittered particle on each call and scales the m_20184_() vector by 1.12 while
 * m_20069_() holds. getParticle() is static and is also used by CoralArrow.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class CoralStar extends ThrowableItemProjectile {
    public CoralStar(EntityType<? extends CoralStar> type, Level world) {
        super(type, world);
    }

    public CoralStar(Level world, LivingEntity entity) {
        super(MKBEntityTypes.CORAL_STAR.get(), entity, world);
    }

    public CoralStar(Level world, double x, double y, double z) {
        super(MKBEntityTypes.CORAL_STAR.get(), x, y, z, world);
    }

    @Override
    protected void m_5790_(EntityHitResult trace) {
        // Entity hits never place a block; they only try to return the item.
        super.m_5790_(trace);
        popSelf();
    }

    @Override
    protected void m_8060_(BlockHitResult blockTrace) {
        super.m_8060_(blockTrace);
        // hitPos is one m_7494_ step from the hit block. Placement needs hitPos and the next
        // m_7494_ position to pass waterDetect, and the block one m_7495_ step from hitPos to pass
        // m_60815_. If any check fails, the item is returned instead.
        BlockPos hitPos = blockTrace.m_82425_().m_7494_();
        Level world = m_9236_();
        if (waterDetect(world, hitPos) && waterDetect(world, hitPos.m_7494_()) && world.m_8055_(hitPos.m_7495_()).m_60815_()) {
            placeMush(world, hitPos);
        } else {
            popSelf();
        }
    }

    /**
     * All three conditions must hold: the fluid matches the FluidTags.f_13131_ tag, m_76170_() is
     * true, and the block is exactly Blocks.f_49990_.
     */
    private boolean waterDetect(Level world, BlockPos pos) {
        BlockState blockState = world.m_8055_(pos);
        FluidState fluidState = world.m_6425_(pos);
        return fluidState.m_205070_(FluidTags.f_13131_) && fluidState.m_76170_() && blockState.m_60734_() == Blocks.f_49990_;
    }

    /**
     * Overwrites whatever is at pos with the mush block's default state with f_61362_ set to true.
     * It then sends byte 7 and plays a sound at pos with volume 1.2 and pitch 0.8.
     */
    private void placeMush(Level world, BlockPos pos) {
        world.m_46597_(pos, MKBBlocks.CORAL_MUSH_BLOCK.get().m_49966_().m_61124_(BlockStateProperties.f_61362_, true));
        m_9236_().m_7605_(this, (byte) 7);
        world.m_5594_(null, pos, SoundEvents.f_11828_, SoundSource.BLOCKS, 1.2F, 0.8F);
    }

    private void popSelf() {
        Entity thrower = this.m_19749_();
        // A null or non-Player thrower gets nothing back. The item spawns at the star's current
        // position and has m_32060_() applied before it is added to the level.
        if (thrower != null && thrower instanceof Player player && !player.m_150110_().f_35937_) {
            ItemEntity remainsItem = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(MKBItems.CORAL_STAR.get()));
            remainsItem.m_32060_();
            this.m_9236_().m_7967_(remainsItem);
        }
    }

    @Override
    protected Item m_7881_() {
        return MKBItems.CORAL_STAR.get();
    }

    /**
     * Builds a new ItemStack and ItemParticleOption on every call; nothing is cached.
     */
    public static ParticleOptions getParticle(){
        ItemStack mush = new ItemStack(MKBBlocks.CORAL_MUSH_BLOCK.get());
        return new ItemParticleOption(ParticleTypes.f_123752_, mush);
    }

    @Override
    public void m_7822_(byte id) {
        // Byte 3 is sent from m_6532_ and produces eight particles on a sphere of radius 0.2,
        // raised 0.05 in Y.
        if (id == 3) {
            ParticleOptions particleOptions = getParticle();
            for (int i = 0; i < 8; i++) {
                double theta = Math.random() * (Math.PI * 2.0D);
                double phi = (Math.random() - 0.5D) * Math.PI;
                double deltaX = 0.2D * Math.sin(theta) * Math.cos(phi);
                double deltaY = 0.2D * Math.sin(phi) + 0.05D;
                double deltaZ = 0.2D * Math.cos(theta) * Math.cos(phi);
                this.m_9236_().m_7106_(particleOptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), deltaX, deltaY, deltaZ);
            }
        } else if(id == 7){
            BlockPos pos = this.m_20183_();
            this.m_9236_().m_7106_(ParticleTypes.f_123810_, pos.m_123341_() + 0.1, pos.m_123342_() + 1.1, pos.m_123343_() + 0.1, 0.0D, 0.0D, 0.0D);
            this.m_9236_().m_7106_(ParticleTypes.f_123810_, pos.m_123341_() + 0.9, pos.m_123342_() + 1.1, pos.m_123343_() + 0.1, 0.0D, 0.0D, 0.0D);
            this.m_9236_().m_7106_(ParticleTypes.f_123810_, pos.m_123341_() + 0.1, pos.m_123342_() + 1.1, pos.m_123343_() + 0.9, 0.0D, 0.0D, 0.0D);
            this.m_9236_().m_7106_(ParticleTypes.f_123810_, pos.m_123341_() + 0.9, pos.m_123342_() + 1.1, pos.m_123343_() + 0.9, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Runs after the inherited handling and only where f_46443_ is false; the byte 3 burst is
        // sent before m_146870_().
        if (!m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The scaling compounds with no cap: after five calls with m_20069_() true, the vector is
        // about 1.12^5 ≈ 1.76 times its starting size.
        if (this.m_20069_()) {
            Vec3 inflation = this.m_20184_().m_82490_(1.12D);
            this.m_20256_(inflation);
        }
        // The trail particle is offset up to ±0.05 on each axis, with a Y speed in [0, 1) and no
        // sideways speed.
        double posX = this.m_20185_() + 0.10D * (Math.random() - 0.5D);
        double posY = this.m_20186_() + 0.10D * (Math.random() - 0.5D);
        double posZ = this.m_20189_() + 0.10D * (Math.random() - 0.5D);
        m_9236_().m_7106_(ParticleTypes.f_123804_, posX, posY, posZ, 0.0D, Math.random(), 0.0D);
    }
}
