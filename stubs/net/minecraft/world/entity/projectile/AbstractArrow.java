// Stand-in for Minecraft's AbstractArrow: base damage, knockback, crit, pickup, in-ground state; flies straight with gravity, no collision physics.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;

public abstract class AbstractArrow extends Projectile {
    // inGround, inGroundTime
    protected boolean f_36703_;
    protected int f_36704_;
    // pickup, shakeTime
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int f_36706_;
    private int life;
    private double baseDamage = 2.0;
    private int knockback;
    private boolean critArrow;
    private boolean noPhysics;
    private byte pierceLevel;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        this.m_5602_(shooter);
        if (shooter instanceof Player) {
            this.f_36705_ = Pickup.ALLOWED;
        }
    }

    // setOwner: a player owner may pick the arrow up again (only in creative if it shot in creative)
    @Override
    public void m_5602_(@Nullable Entity owner) {
        super.m_5602_(owner);
        if (owner instanceof Player player) {
            this.f_36705_ = player.m_150110_().f_35937_ ? Pickup.CREATIVE_ONLY : Pickup.ALLOWED;
        }
    }

    @Override
    protected void m_8097_() {
    }

    // getPickupItem
    protected abstract ItemStack m_7941_();

    // tick: stuck arrows count their time in the ground; flying ones hit what lies on their path, then move
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_36706_ > 0) --this.f_36706_;
        // A stuck arrow stays stuck for good here, whereas Minecraft lets it fall again once the
        // block it sits in changes.
        if (this.f_36703_ && !this.noPhysics) {
            if (!this.m_9236_().f_46443_) this.m_6901_();
            ++this.f_36704_;
            return;
        }
        this.f_36704_ = 0;
        if (!this.noPhysics) {
            Vec3 start = this.m_20182_();
            Vec3 end = start.m_82549_(this.m_20184_());
            // Blocks are found by sampling the path at 16 points and treating any occluding block
            // as solid, not by collision shapes as in Minecraft, so thin or non-full blocks are
            // passed through.
            HitResult hit = ProjectileUtil.clipBlocks(this.m_9236_(), start, end);
            if (hit.m_6662_() != HitResult.Type.MISS) end = hit.m_82450_();
            EntityHitResult entityHit = this.m_6351_(start, end);
            if (entityHit != null) hit = entityHit;
            // At most one thing is hit per tick and Forge's projectile impact event is not fired,
            // whereas in Minecraft a piercing arrow can hit several entities along its path.
            if (hit.m_6662_() != HitResult.Type.MISS) this.m_6532_(hit);
        }
        if (this.m_213877_() || this.f_36703_) return;
        Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        float drag = this.m_20069_() ? this.m_6882_() : 0.99F;
        motion = motion.m_82490_(drag);
        if (!this.m_20068_() && !this.noPhysics) {
            motion = motion.m_82520_(0.0, -0.05, 0.0);
        }
        this.m_20256_(motion);
    }

    // findHitEntity
    @Nullable
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        return ProjectileUtil.m_37304_(this.m_9236_(), this, start, end, ProjectileUtil.sweep(this.m_20191_(), end.m_82546_(start)), this::m_5603_);
    }

    // tickDespawn
    protected void m_6901_() {
        ++this.life;
        if (this.life >= 1200) {
            this.m_146870_();
        }
    }

    // onHitEntity: damage from speed and base damage, knockback, post-hurt effects
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity entity = result.m_82443_();
        double speed = this.m_20184_().m_82553_();
        int damage = (int) Math.ceil(Math.max(0.0, Math.min(speed * this.baseDamage, 2.147483647E9)));
        if (this.critArrow) {
            damage = (int) Math.min((long) this.f_19796_.m_188503_(damage / 2 + 2) + damage, Integer.MAX_VALUE);
        }
        Entity owner = this.m_19749_();
        DamageSource source = this.m_269291_().m_269418_(this, owner == null ? this : owner);
        int fireTicks = entity.m_20094_();
        // Endermen are set on fire too here, whereas Minecraft skips them.
        if (this.m_6060_()) {
            entity.m_20254_(5);
        }
        if (entity.m_6469_(source, (float) damage)) {
            if (entity instanceof LivingEntity living) {
                if (this.knockback > 0) {
                    double resist = Math.max(0.0, 1.0 - living.m_21133_(Attributes.f_22278_));
                    Vec3 push = new Vec3(this.m_20184_().f_82479_, 0.0, this.m_20184_().f_82481_).m_82541_().m_82490_(this.knockback * 0.6 * resist);
                    if (push.m_82556_() > 0.0) living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
                }
                // Minecraft also adds one to the target's count of stuck arrows here, and the stub
                // does not.
                this.m_7761_(living);
            }
            if (this.pierceLevel <= 0) {
                this.m_146870_();
            }
        } else {
            entity.m_7311_(fireTicks);
            this.m_20256_(this.m_20184_().m_82490_(-0.1));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7) {
                if (this.f_36705_ == Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }
                this.m_146870_();
            }
        }
    }

    // onHitBlock: the arrow sticks where it hit
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        Vec3 rest = result.m_82450_().m_82546_(this.m_20182_());
        this.m_20256_(rest);
        Vec3 back = rest.m_82541_().m_82490_(0.05);
        this.m_6034_(result.m_82450_().f_82479_ - back.f_82479_, result.m_82450_().f_82480_ - back.f_82480_, result.m_82450_().f_82481_ - back.f_82481_);
        this.f_36703_ = true;
        this.f_36706_ = 7;
        this.critArrow = false;
        this.pierceLevel = 0;
    }

    // doPostHurtEffects
    protected void m_7761_(LivingEntity target) {
    }

    // playerTouch: a stuck arrow is picked up
    @Override
    public void m_6123_(Player player) {
        if (!this.m_9236_().f_46443_ && (this.f_36703_ || this.noPhysics) && this.f_36706_ <= 0 && this.m_142470_(player)) {
            this.m_146870_();
        }
    }

    // tryPickup
    protected boolean m_142470_(Player player) {
        return switch (this.f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(this.m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    // getWaterInertia
    protected float m_6882_() {
        return 0.6F;
    }

    // setBaseDamage, getBaseDamage
    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public double m_36789_() {
        return this.baseDamage;
    }

    // setKnockback
    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    // setCritArrow
    public void m_36762_(boolean crit) {
        this.critArrow = crit;
    }

    // setNoPhysics, isNoPhysics
    public void m_36790_(boolean noPhysics) {
        this.noPhysics = noPhysics;
        this.f_19794_ = noPhysics;
    }

    public boolean m_36797_() {
        return this.noPhysics;
    }

    // getPierceLevel
    public byte m_36796_() {
        return this.pierceLevel;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128376_("life", (short) this.life);
        tag.m_128379_("inGround", this.f_36703_);
        tag.m_128344_("pickup", (byte) this.f_36705_.ordinal());
        tag.m_128347_("damage", this.baseDamage);
        tag.m_128379_("crit", this.critArrow);
        tag.m_128344_("PierceLevel", this.pierceLevel);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.life = tag.m_128448_("life");
        this.f_36703_ = tag.m_128471_("inGround");
        // A negative pickup byte throws here, whereas Minecraft reads it as DISALLOWED.
        this.f_36705_ = Pickup.values()[tag.m_128445_("pickup")];
        if (tag.m_128441_("damage")) this.baseDamage = tag.m_128459_("damage");
        this.critArrow = tag.m_128471_("crit");
        this.pierceLevel = tag.m_128445_("PierceLevel");
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
