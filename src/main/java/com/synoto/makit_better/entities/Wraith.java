/*
 * A hostile mob that moves straight at its target in short charges, applies a curse to living
 * entities it hits, and spawns one SoulBoom after m_6084_ turns false. WraithChargeAttackGoal
 * starts a charge by giving WraithMoveControl a point on the target and setting bit 1 of
 * DATA_FLAGS_ID. The move control then adds acceleration toward that point on each call until the
 * point is reached, and the goal ends once the charge bit is cleared on contact. DATA_BOOMED is
 * synced state that limits the boom to one spawn, while the shell animation counters belong only
 * to this instance.
 */
package com.synoto.makit_better.entities;

import com.synoto.makit_better.effects.CurseOfResentmentEffect;
import com.synoto.makit_better.entities.projectile.SoulBoom;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class Wraith extends Monster {
    // No-flag: 0
    // Charging-flag: 1
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(Wraith.class, EntityDataSerializers.f_135027_);
    /**
     * Set once the SoulBoom has been spawned, so later ticks after m_6084_ turns false do not
     * spawn another.
     */
    protected static final EntityDataAccessor<Boolean> DATA_BOOMED = SynchedEntityData.m_135353_(Wraith.class, EntityDataSerializers.f_135035_);
    /**
     * Counter advanced only in the f_46443_ branch of m_8119_, plus its value from the previous
     * tick; getShellAnimationProgress interpolates between the two.
     */
    private float shellAnimationTicks, shellAnimationTicks0;

    public Wraith(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Replaces the inherited move control, so every m_6849_ request from the charge goal is
        // carried out by WraithMoveControl.m_8126_.
        this.f_21342_ = new WraithMoveControl(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both values must be registered here before any getter or setter reads them; the entity
        // starts with no flag bits set and the boom not yet fired.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
        this.f_19804_.m_135372_(DATA_BOOMED, false);
    }

    public static AttributeSupplier.Builder registerEntityAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22281_, 2.5D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new WraithChargeAttackGoal());
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Two target goals are added: players at priority value 3 and iron golems at 4.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12502_;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12499_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12501_;
    }

    protected float m_6121_() {
        return 0.4F;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    public void m_8119_() {
        // f_19794_ is true only while super.m_8119_() runs and is reset right after, so code
        // reading it outside that call sees false.
        this.f_19794_ = true;
        super.m_8119_();
        this.f_19794_ = false;
        this.m_20242_(true);
        // When f_46443_ is set, the tick only advances the animation counter and emits particles;
        // otherwise it checks whether the boom must fire.
        if (m_9236_().f_46443_) {
            this.shellAnimationTicks0 = shellAnimationTicks;
            // The counter wraps after passing 400: at 400 it becomes 401, and at 401 it resets to
            // 0, so it cycles through 402 values.
            shellAnimationTicks = shellAnimationTicks > 400 ? 0 : shellAnimationTicks + 1;
            this.spawnParticle();
        } else {
            // The first tick after m_6084_ turns false spawns the boom and sets DATA_BOOMED, and
            // every later tick skips this block. The boom receives a third of m_21233_(), for
            // example 12 gives 4.0.
            if (!this.m_6084_() && !this.getBoomedFlag()) {
                spawnParticle();
                spawnParticle();
                final SoulBoom boom = new SoulBoom(m_9236_(), this, m_21233_() / 3);
                m_9236_().m_7967_(boom);
                this.setBoomedFlag(true);
            }
        }
    }

    @Override
    public void m_6478_(MoverType moverType, Vec3 vec3) {
        super.m_6478_(moverType, vec3);
        this.m_20101_();
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The curse (arguments 1 and 6) is applied, and true returned, only when the inherited
        // attack succeeds and the hit entity is a LivingEntity.
        if (super.m_7327_(pEntity)) {
            if (pEntity instanceof LivingEntity living) {
                CurseOfResentmentEffect.applyEffect(living, 1, 6);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_142039_() {
        // True on ticks where f_19797_ is a multiple of 18, such as 0, 18 and 36.
        return this.f_19797_ % 18 == 0;
    }

    public float getShellAnimationProgress(float partialTicks) {
        // Interpolates the counter by partialTicks and scales it so that 80 steps equal π. For
        // example, previous 40, current 41 and partialTicks 0.5 give 40.5 / 80 × π ≈ 1.59.
        return Mth.m_14179_(partialTicks, shellAnimationTicks0, shellAnimationTicks) / 80 * (float) Math.PI;
    }

    @Override
    public double m_6049_() {
        return 0.4;
    }

    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        // Returns 0.25 less than pSize.f_20378_ for every pose.
        return pSize.f_20378_ - 0.25f;
    }

    @Override
    public float m_213856_() {
        return 1.0F;
    }

    private void spawnParticle() {
        // A particle is emitted only when the draw from f_19796_ exceeds 0.80. The second particle
        // type needs a further draw above 0.80 and reuses the same velocity. Y velocity is offset
        // by −0.015 relative to X and Z.
        if (this.f_19796_.m_188501_() > 0.80) {
            final double speedX = this.f_19796_.m_188583_() * 0.02D;
            final double speedY = this.f_19796_.m_188583_() * 0.02D - 0.015D;
            final double speedZ = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
            if (this.f_19796_.m_188501_() > 0.80) {
                this.m_9236_().m_7106_(ParticleTypes.f_235898_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
            }
        }
    }

    private boolean getBoomedFlag() {
        return this.f_19804_.m_135370_(DATA_BOOMED);
    }

    private void setBoomedFlag(boolean flag) {
        this.f_19804_.m_135381_(DATA_BOOMED, flag);
    }

    /**
     * Tests whether any bit of mask is set in the synced byte.
     */
    private boolean getChargeFlag(int mask) {
        final int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        return (i & mask) != 0;
    }

    /**
     * Sets or clears only the mask bits and leaves the others untouched. For example, flags 0b11
     * with mask 1 set to false give 0b10. The & 255 keeps the value within byte range before the
     * cast.
     */
    private void setChargeFlag(int mask, boolean value) {
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (value) {
            i |= mask;
        } else {
            i &= ~mask;
        }
        this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (i & 255));
    }

    /**
     * Bit 1 is the only flag that this class reads or writes.
     */
    public boolean isCharging() {
        return this.getChargeFlag(1);
    }

    public void setIsCharging(boolean isCharging) {
        this.setChargeFlag(1, isCharging);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Returns the incoming spawn data unchanged and does not call the superclass version.
        return pSpawnData;
    }

    /**
     * Claims only the MOVE flag, so the look goals can still run during a charge.
     */
    class WraithChargeAttackGoal extends Goal {
        public WraithChargeAttackGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            final LivingEntity target = Wraith.this.m_5448_();
            // A charge cannot start without a live target, while m_24995_ already reports true, or
            // when the random draw bounded by m_186073_(7) is nonzero, so starts are only
            // occasional. The target must also be farther than 4.0 by m_20280_, the same measure
            // m_8037_ stores as distanceSq.
            if (target == null || !target.m_6084_() || Wraith.this.m_21566_().m_24995_() || Wraith.this.f_19796_.m_188503_(m_186073_(7)) != 0) {
                return false;
            }
            return Wraith.this.m_20280_(target) > 4.0D;
        }

        @Override
        public boolean m_8045_() {
            // The charge continues only while all four conditions hold. m_8037_ clears the charge
            // bit on contact, which ends the goal at its next check.
            return Wraith.this.m_21566_().m_24995_() && Wraith.this.isCharging() && Wraith.this.m_5448_() != null && Wraith.this.m_5448_().m_6084_();
        }

        @Override
        public void m_8056_() {
            final LivingEntity target = Wraith.this.m_5448_();
            if (target != null) {
                final Vec3 targetPoint = target.m_146892_();
                // Aims at the target's m_146892_ point at speed 1.0; WraithMoveControl scales this
                // by 0.05 into the acceleration it adds per call.
                Wraith.this.f_21342_.m_6849_(targetPoint.f_82479_, targetPoint.f_82480_, targetPoint.f_82481_, 1.0);
            }
            Wraith.this.setIsCharging(true);
            Wraith.this.m_5496_(SoundEvents.f_12500_, 1.0F, 1.0F);
        }

        @Override
        public void m_8041_() {
            Wraith.this.setIsCharging(false);
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            final LivingEntity target = Wraith.this.m_5448_();
            if (target != null) {
                // On bounding box overlap, the entity attacks and clears the charge bit.
                // Otherwise, inside distanceSq 9.0 it re-aims at the target's current point at 1.2
                // speed, so a target moving nearby is followed; farther away, the original point
                // is kept.
                if (Wraith.this.m_20191_().m_82381_(target.m_20191_())) {
                    Wraith.this.m_7327_(target);
                    Wraith.this.setIsCharging(false);
                } else {
                    final double distanceSq = Wraith.this.m_20280_(target);
                    if (distanceSq < 9.0D) {
                        Vec3 vec3 = target.m_146892_();
                        Wraith.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.2D);
                    }
                }
            }
        }
    }

    class WraithMoveControl extends MoveControl {
        public WraithMoveControl(Wraith entity) {
            super(entity);
        }

        public void m_8126_() {
            // Only MOVE_TO is handled. vec3 is the offset to the wanted point. For example, an
            // offset of (3, 0, 4) gives distance 5, and speed 1.0 adds 1.0 × 0.05 / 5 × (3, 0, 4)
            // = (0.03, 0, 0.04) to the motion.
            if (this.f_24981_ == Operation.MOVE_TO) {
                final Vec3 vec3 = new Vec3(this.f_24975_ - Wraith.this.m_20185_(), this.f_24976_ - Wraith.this.m_20186_(), this.f_24977_ - Wraith.this.m_20189_());
                final double distance = vec3.m_82553_();
                // Within m_82309_ of the bounding box, the move is treated as done: the operation
                // becomes WAIT and the current motion is halved.
                if (distance < Wraith.this.m_20191_().m_82309_()) {
                    this.f_24981_ = Operation.WAIT;
                    Wraith.this.m_20256_(Wraith.this.m_20184_().m_82490_(0.5D));
                } else {
                    // Adds an acceleration of speed × 0.05 toward the target. Dividing by distance
                    // normalizes the direction, and distance cannot be zero on this branch.
                    Wraith.this.m_20256_(Wraith.this.m_20184_().m_82549_(vec3.m_82490_(this.f_24978_ * 0.05D / distance)));
                    // Without a target, the yaw follows the direction of motion; with one, it
                    // faces the target horizontally. The factor 57.295776 turns the radian angle
                    // into degrees.
                    if (Wraith.this.m_5448_() == null) {
                        final Vec3 motion = Wraith.this.m_20184_();
                        Wraith.this.m_146922_(-((float) Mth.m_14136_(motion.f_82479_, motion.f_82481_)) * 57.295776F);
                    } else {
                        final double dx = Wraith.this.m_5448_().m_20185_() - Wraith.this.m_20185_();
                        final double dz = Wraith.this.m_5448_().m_20189_() - Wraith.this.m_20189_();
                        Wraith.this.m_146922_(-((float) Mth.m_14136_(dx, dz)) * 57.295776F);
                    }
                    // f_20883_ is set to m_146908_() right after the yaw is set.
                    Wraith.this.f_20883_ = Wraith.this.m_146908_();
                }
            }
        }
    }
}
