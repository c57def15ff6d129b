/*
 * A thrown projectile, built on AbstractArrow, that keeps an item stack and lets that stack's
 * enchantments drive its behavior. With Multishot on the stack, the second m_8119_ call spawns
 * nine WaterTrident projectiles from a saved position and velocity. With a synchronized loyalty
 * byte above 0, it steers back toward its owner once dealtDamage or m_36797_ is true. m_5790_
 * applies damage, sets dealtDamage and, in a ServerLevel with channeling, can spawn lightning,
 * plus up to two extra bolts when Multishot is present. The stack and dealtDamage go through the
 * save and load tag methods.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ThrownTitandent extends AbstractArrow {
    /**
     * Loyalty level in synchronized entity data. It defaults to 0 in m_8097_ and is set from the
     * stack in the three-argument constructor and in m_7378_.
     */
    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(ThrownTitandent.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(ThrownTitandent.class, EntityDataSerializers.f_135035_);
    /**
     * Enchantment lookups read this stack, and m_7941_ builds its result from it. Entities made
     * with the type-only constructor keep this default until m_7378_ finds a saved stack.
     */
    private ItemStack titandentItem = new ItemStack(MKBItems.TITANDENT.get());
    /**
     * Once true, m_6351_ returns null, the multishot burst is skipped and loyalty return may
     * begin. It is saved as DealtDamage.
     */
    private boolean dealtDamage;
    /**
     * Rises 1, 2, 3 on consecutive calls and then stops, so the burst runs at most once per
     * instance. It is not written to the tag.
     */
    private int timer = 0;
    /**
     * Snapshot taken when timer is 1 and used when it is 2, so the burst starts from the previous
     * call's position and velocity.
     */
    private Vec3 tempPos;
    private Vec3 tempMovement;
    /**
     * The return sound plays only while this is 0, which is the first steering call.
     */
    public int clientSideReturnTridentTickCount;

    /**
     * Loyalty and foil keep their m_8097_ defaults here. m_7378_ later resets loyalty from the
     * stack, but not foil.
     */
    public ThrownTitandent(EntityType<? extends ThrownTitandent> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownTitandent(Level level, LivingEntity owner, ItemStack itemStack) {
        super(MKBEntityTypes.THROWN_TITANDENT.get(), owner, level);
        this.titandentItem = itemStack.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(itemStack));
        this.f_19804_.m_135381_(ID_FOIL, itemStack.m_41790_());
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
        this.f_19804_.m_135372_(ID_FOIL, false);
    }

    public void m_8119_() {
        // Once the inherited f_36704_ passes 4, the projectile is treated as having dealt damage,
        // which blocks the burst and allows the return.
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        if (this.isMultishot() && !this.dealtDamage && this.timer < 3) {
            ++this.timer;
            if (this.timer == 1) {
                this.tempMovement = this.m_20184_();
                this.tempPos = this.m_20318_(0.0F);
            }

            if (this.timer == 2) {
                for (int i = 0; i < 9; ++i) {
                    WaterTrident waterTrident = new WaterTrident(this.m_9236_(), (LivingEntity)this.m_19749_());
                    // theta is in [0, 2π) and phi in [-π/2, π/2), giving the unit direction
                    // (sinθ·cosφ, sinφ, cosθ·cosφ). For example, θ = 0 and φ = 0 give (0, 0, 1).
                    double theta = Math.random() * 2.0 * Math.PI;
                    double phi = (Math.random() - 0.5) * Math.PI;
                    double deltaX = Math.sin(theta) * Math.cos(phi);
                    double deltaY = Math.sin(phi);
                    double deltaZ = Math.cos(theta) * Math.cos(phi);
                    double length = 0.2;
                    // Each spawned projectile is offset 0.2 blocks from the saved position along
                    // its own random direction.
                    waterTrident.m_20219_(this.tempPos.m_82549_(new Vec3(length * deltaX, length * deltaY, length * deltaZ)));
                    waterTrident.m_246865_(this.tempMovement.m_82490_(0.64));
                    // length is reassigned from the saved velocity scaled by 0.2 and becomes the
                    // spread speed along the same direction as the offset.
                    length = this.tempMovement.m_82490_(0.2).m_82554_(Vec3.f_82478_);
                    waterTrident.m_246865_(new Vec3(length * deltaX, length * deltaY, length * deltaZ));
                    waterTrident.m_5602_(this.m_19749_());
                    this.m_9236_().m_7967_(waterTrident);
                }
            }
        }

        // Spawn point is jittered by up to ±0.05 on each axis, and this runs on every call.
        double posX = this.m_20185_() + 0.1 * (Math.random() - 0.5);
        double posY = this.m_20186_() + 0.1 * (Math.random() - 0.5);
        double posZ = this.m_20189_() + 0.1 * (Math.random() - 0.5);
        this.m_9236_().m_7106_(ParticleTypes.f_123804_, posX, posY, posZ, 0.0, Math.random(), 0.0);
        this.m_9236_().m_7106_(MKBParticleTypes.BUBBLE.get(), posX, posY, posZ, 0.0, Math.random(), 0.0);
        Entity entity = this.m_19749_();
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        // The return needs loyalty above 0, dealtDamage or m_36797_ true, and a non-null owner.
        if (loyaltyLevel > 0 && (this.dealtDamage || this.m_36797_()) && entity != null) {
            // If the owner fails isAcceptibleReturnOwner, the projectile is removed instead. On
            // the non-client side with pickup ALLOWED, it first spawns the stack from m_7941_.
            if (!this.isAcceptibleReturnOwner()) {
                if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            } else {
                this.m_36790_(true);
                Vec3 toOwner = entity.m_146892_().m_82546_(this.m_20182_());
                // The vertical nudge scales with loyalty. With loyalty 3 and the owner's point 10
                // blocks higher, y rises by 10 × 0.015 × 3 = 0.45.
                this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015 * (double)loyaltyLevel, this.m_20189_());
                if (this.m_9236_().f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                // Velocity keeps 95% of itself and adds a unit vector toward the owner scaled by
                // 0.05 per level, so 0.15 at loyalty 3.
                double returnSpeed = 0.05 * (double)loyaltyLevel;
                this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(toOwner.m_82541_().m_82490_(returnSpeed)));
                if (this.clientSideReturnTridentTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }
                ++this.clientSideReturnTridentTickCount;
            }
        }
        // The inherited update runs last, after the position and velocity changes above.
        super.m_8119_();
    }

    private boolean isAcceptibleReturnOwner() {
        Entity entity = this.m_19749_();
        if (entity != null && entity.m_6084_()) {
            // Only a ServerPlayer owner is also checked with m_5833_. Any other owner passes once
            // it is non-null and m_6084_ is true.
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        } else {
            return false;
        }
    }

    @NotNull
    protected ItemStack m_7941_() {
        return this.titandentItem.m_41777_();
    }

    public boolean isFoil() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    @Nullable
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        // After damage, no entity hits are reported, so the projectile no longer strikes entities.
        return this.dealtDamage ? null : super.m_6351_(start, end);
    }

    protected void m_5790_(EntityHitResult hitResult) {
        Entity entity = hitResult.m_82443_();
        // Base damage is 11, plus the stack's m_44833_ bonus for a living target's m_6336_ value.
        float damage = 11.0F;
        if (entity instanceof LivingEntity livingEntity) {
            damage += EnchantmentHelper.m_44833_(this.titandentItem, livingEntity.m_6336_());
        }

        Entity owner = this.m_19749_();
        DamageSource damageSource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        // Set before m_6469_, so it holds even when the damage call returns false.
        this.dealtDamage = true;
        SoundEvent soundEvent = SoundEvents.f_12514_;
        boolean damaged = entity.m_6469_(damageSource, damage);
        // A successful hit on EntityType.f_20566_ returns at once, with no bounce, lightning,
        // enchantment hooks or sound.
        if (damaged && entity.m_6095_() == EntityType.f_20566_) {
            return;
        }

        // Velocity is reversed and damped. For example, (2, -1, 0) becomes (-0.02, 0.1, 0).
        this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
        float volume = 1.0F;
        // Lightning needs a ServerLevel, m_46470_ true and channeling on the stack, and then
        // m_45527_ must hold at the target's block.
        if (this.m_9236_() instanceof ServerLevel && this.m_9236_().m_46470_() && this.isChanneling()) {
            BlockPos blockPos = entity.m_20183_();
            if (this.m_9236_().m_45527_(blockPos)) {
                LightningBolt lightning = EntityType.f_20465_.m_20615_(this.m_9236_());
                if (lightning != null) {
                    // Owner credit goes to the bolt only for a ServerPlayer owner; otherwise it
                    // gets null.
                    ServerPlayer lightningOwner = owner instanceof ServerPlayer ? (ServerPlayer)owner : null;
                    lightning.m_20219_(Vec3.m_82539_(blockPos));
                    lightning.m_20879_(lightningOwner);
                    this.m_9236_().m_7967_(lightning);
                    soundEvent = SoundEvents.f_12521_;
                    volume = 5.0F;
                    if (this.isMultishot()) {
                        // Entities inside the bounding box grown by 4 on each side, minus the hit
                        // one, can receive up to two extra bolts.
                        List<Entity> entities = this.m_9236_().m_45933_(entity, this.m_20191_().m_82377_(4.0, 4.0, 4.0));
                        entities.remove(entity);

                        for(int i = 0; i < 2 && !entities.isEmpty(); ++i) {
                            LightningBolt lightningboltBonus = EntityType.f_20465_.m_20615_(this.m_9236_());
                            assert lightningboltBonus != null;
                            lightningboltBonus.m_20879_(lightningOwner);
                            // The index is in [0, size). Removing the chosen entity keeps a second
                            // bolt from landing on it.
                            int index = (int)(Math.random() * (double)entities.size());
                            Entity next = entities.get(index);
                            lightningboltBonus.m_20219_(Vec3.m_82539_(next.m_20183_()));
                            entities.remove(index);
                            this.m_9236_().m_7967_(lightningboltBonus);
                        }
                    }
                }
            }
        }

        // m_7761_ runs only after successful damage to a living target, and the enchantment hooks
        // also need a living owner.
        if (damaged && entity instanceof LivingEntity hitLiving) {
            if (owner instanceof LivingEntity) {
                EnchantmentHelper.m_44823_(hitLiving, owner);
                EnchantmentHelper.m_44896_((LivingEntity)owner, hitLiving);
            }

            this.m_7761_(hitLiving);
        }

        // When a bolt was spawned, this plays f_12521_ at volume 5. Otherwise it plays f_12514_ at
        // volume 1.
        this.m_5496_(soundEvent, volume, 1.6F);
    }

    public boolean isChanneling() {
        return EnchantmentHelper.m_44936_(this.titandentItem);
    }

    public boolean isMultishot() {
        return EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44959_, this.titandentItem) > 0;
    }

    protected boolean m_142470_(Player player) {
        // Pickup also succeeds when m_36797_ holds, m_150171_ accepts the player and the inventory
        // takes a stack from m_7941_.
        return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player) && player.m_150109_().m_36054_(this.m_7941_());
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    public void m_6123_(Player player) {
        // The inherited handling runs only for a player that m_150171_ accepts, or when there is
        // no owner. Otherwise nothing happens.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }

    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Type 10 is the NBT compound id. Without such an entry, the current stack is kept.
        if (tag.m_128425_("Titandent", 10)) {
            this.titandentItem = ItemStack.m_41712_(tag.m_128469_("Titandent"));
        }

        this.dealtDamage = tag.m_128471_("DealtDamage");
        // Loyalty is recomputed from the restored stack, but the foil flag is not.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.titandentItem));
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // These keys must match the ones read in m_7378_.
        tag.m_128365_("Titandent", this.titandentItem.m_41739_(new CompoundTag()));
        tag.m_128379_("DealtDamage", this.dealtDamage);
    }

    public void m_6901_() {
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        // A projectile with pickup ALLOWED and loyalty above 0 skips the inherited m_6901_.
        if (this.f_36705_ != Pickup.ALLOWED || loyaltyLevel <= 0) {
            super.m_6901_();
        }

    }

    protected float m_6882_() {
        return 1.08F;
    }

    public boolean m_6000_(double dx, double dy, double dz) {
        return true;
    }
}
