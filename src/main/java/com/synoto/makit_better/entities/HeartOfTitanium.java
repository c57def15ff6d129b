/*
 * A boss mob that picks timed attack animations in m_8107_ and carries out each one's effects at
 * fixed animation ticks in m_8119_: sweeps, two riptide dashes, a single trident throw, a TRACE
 * volley of tridents from random nearby spots, and a one-time TRANSFORM. minHealth records the
 * lowest health reached, and its ratio to m_21233_ biases the random choices toward harder
 * attacks. When it falls below 48% and no animation is playing, TRANSFORM sets the synced
 * activated flag, which widens sweeps, strengthens dashes and tridents and adds lightning. m_5844_
 * swaps between two navigations, WaterMoveControl steers while m_20069_ holds, and the SweepAttack
 * and TitandentAttackGoal goals move the body while their animations run.
 */
package com.synoto.makit_better.entities;

import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.entities.ai.AnimationGoal;
import com.synoto.makit_better.entities.ai.AttackMoveGoal;
import com.synoto.makit_better.entities.animated.AnimatedEntity;
import com.synoto.makit_better.entities.etc.MKBServerBossEvent;
import com.synoto.makit_better.entities.projectile.WaterTrident;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;
import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.AnimationHandler;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class HeartOfTitanium
extends AnimatedEntity
implements RangedAttackMob {
    /**
     * Both navigations are built once in the constructor; m_5844_ assigns one of them to f_21344_
     * on each call instead of creating new ones.
     */
    protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;
    /**
     * Entities already struck during the current dash. riptide() adds each victim so it takes
     * damage once per dash; RIPTIDE clears the list at tick 20 and RIPTIDE_ATTACK at tick 37.
     */
    private final List<Entity> ignoreEntities = new ArrayList<Entity>();
    private static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.m_20395_(0.6f, 1.8f);
    /**
     * Only STANDING and SWIMMING are mapped; m_6972_ gives the standing size for every other pose.
     */
    private static final Map<Pose, EntityDimensions> POSES = ImmutableMap.<Pose, EntityDimensions>builder().put(Pose.STANDING, STANDING_DIMENSIONS).put(Pose.SWIMMING, EntityDimensions.m_20395_(0.6f, 0.8f)).build();
    /**
     * Refreshed every fourth tick in m_8119_; players are added and removed through m_6457_ and
     * m_6452_.
     */
    private final MKBServerBossEvent bossEvent = new MKBServerBossEvent(this, BossEvent.BossBarColor.BLUE, true, 1);
    /**
     * The number passed to create is the animation's length in ticks; m_8119_ keys its effects to
     * tick numbers that fall inside these lengths.
     */
    public static final Animation SWEEP_ATTACK = Animation.create(30);
    public static final Animation RIPTIDE = Animation.create(21);
    public static final Animation RIPTIDE_ATTACK = Animation.create(38);
    public static final Animation TRIDENT_SPAWN = Animation.create(26);
    public static final Animation TRACE = Animation.create(100);
    public static final Animation TRANSFORM = Animation.create(24);
    /**
     * Both cooldowns are decremented once per server-side m_8107_ call while m_6084_ holds, and
     * they keep falling below zero. TRACE needs tridentTimer <= 0 and sets it to 400 at its tick
     * 97; RIPTIDE needs riptideTimer <= 0 and sets it to 120 when its dash starts.
     */
    private int tridentTimer = 0;
    private int riptideTimer = 0;
    /**
     * Spawn point for TRACE tridents; randomPosBuild sets it before TRACE starts and again after
     * each volley.
     */
    private Vec3 randomPos = Vec3.f_82478_;
    /**
     * Local copy of DATA_ACTIVATED, refreshed at the start of each m_8107_ call; m_8119_, sweep,
     * riptide and the trident methods read this copy.
     */
    private boolean activated = false;
    /**
     * Synced flag written by setActivated; its default of false is registered in m_8097_, and it
     * is saved and loaded as "activated".
     */
    private static final EntityDataAccessor<Boolean> DATA_ACTIVATED = SynchedEntityData.m_135353_(HeartOfTitanium.class, EntityDataSerializers.f_135035_);
    /**
     * Lowest health seen so far. It only decreases in m_8107_, except when loaded from NBT. The
     * constructor assigns it again after setConfigAttributes so that it starts at the m_21233_
     * value in effect then.
     */
    private float minHealth = this.m_21233_();

    /**
     * Sets f_21364_ to 36, installs WaterMoveControl, registers 0 for BlockPathTypes.WATER through
     * m_21441_, and builds both navigations before the config attributes are applied.
     */
    public HeartOfTitanium(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 36;
        this.f_21342_ = new WaterMoveControl(this);
        this.m_21441_(BlockPathTypes.WATER, 0.0f);
        this.waterNavigation = new WaterBoundPathNavigation(this, level);
        this.groundNavigation = new GroundPathNavigation(this, level);
        setConfigAttributes(this, MKBConfig.HOTHP, MKBConfig.HOTDMG);
        this.minHealth = this.m_21233_();
    }

    public HeartOfTitanium(Level world) {
        this(MKBEntityTypes.HEART_OF_TITANIUM.get(), world);
    }

    /**
     * Base attribute values. f_22281_ (10.0) is the one multiplied into sweep, dash and trident
     * damage further down.
     */
    public static AttributeSupplier.Builder registerEntityAttributes() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 150.0).m_22268_(Attributes.f_22279_, 0.144).m_22268_(Attributes.f_22281_, 10.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22285_, 15.0).m_22268_(Attributes.f_22277_, 64.0);
    }

    /**
     * Registers DATA_ACTIVATED after the super call so getActivated has a value from the start.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ACTIVATED, false);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    /**
     * One SweepAttack class backs three animations: SWEEP_ATTACK retreats when it stops, while
     * RIPTIDE_ATTACK and TRACE stop their path instead. The 0.2 path speed keeps TRACE nearly
     * still. RIPTIDE and TRANSFORM have no goal and are driven only by m_8119_.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new SweepAttack(this, SWEEP_ATTACK, true, 0.8f));
        this.f_21345_.m_25352_(1, new SweepAttack(this, RIPTIDE_ATTACK, false, 0.85f));
        this.f_21345_.m_25352_(2, new SweepAttack(this, TRACE, false, 0.2f));
        this.f_21345_.m_25352_(2, new TitandentAttackGoal(this, TRIDENT_SPAWN));
        this.f_21345_.m_25352_(3, new AttackMoveGoal<HeartOfTitanium>(this, true, 0.5));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, HeartOfTitanium.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<IronGolem>(this, IronGolem.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Axolotl>(this, Axolotl.class, false));
    }

    /**
     * Lookup with fallback, so a pose with no entry never yields null.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return POSES.getOrDefault(pose, STANDING_DIMENSIONS);
    }

    /**
     * A swimming eye height of 0.45 fits inside the 0.8-tall swimming box; every other pose uses
     * 1.6.
     */
    public float m_20236_(Pose pose) {
        if (pose == Pose.SWIMMING) {
            return 0.45f;
        }
        return 1.6f;
    }

    /**
     * Drops one or two ACTIVATED_BIO_TITANIUM, since m_188503_(2) returns 0 or 1 and 1 is added.
     * m_32064_ is called only when the drop is non-null.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        ItemEntity drop = this.m_19983_(new ItemStack(MKBItems.ACTIVATED_BIO_TITANIUM.get(), this.f_19796_.m_188503_(2) + 1));
        if (drop != null) {
            drop.m_32064_();
        }
    }

    /**
     * Plays each animation's sounds, damage, impulses and particles on its exact animation ticks.
     * AnimationHandler runs only after all the checks, so every check on a tick sees the same
     * animation tick value.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ % 4 == 0) {
            this.bossEvent.update();
        }
        // Two swings: tick 12 is light (arc 80, no percent damage, no shield break, no launch),
        // and tick 22 is heavy (arc 108, 4% of the target's max health, shield break of 12 to 19
        // ticks, launch 0.2). bubbleSweep is spread over three ticks after each swing so the
        // bubbles trace the arc in segments.
        if (this.getAnimation() == SWEEP_ATTACK) {
            if (this.getAnimationTick() == 12) {
                this.m_5496_(SoundEvents.f_12520_, 1.2f, 0.6f + (float)this.f_19796_.m_188503_(2) * 0.2f);
                this.sweep(2.5f, 3.0f, 80.0f, 0.9f, 0.0f, 0, 0.0f);
                this.bubbleSweep(1.25, 5, 45.0, 15.0);
            }
            if (this.getAnimationTick() == 13) {
                this.bubbleSweep(1.25, 6, 15.0, -15.0);
            }
            if (this.getAnimationTick() == 14) {
                this.bubbleSweep(1.25, 5, -15.0, -45.0);
            }
            if (this.getAnimationTick() == 22) {
                this.m_5496_(SoundEvents.f_12520_, 1.3f, 1.0f + (float)this.f_19796_.m_188503_(2) * 0.2f);
                this.sweep(3.0f, 3.5f, 108.0f, 0.9f, 0.04f, 12 + this.f_19796_.m_188503_(8), 0.2f);
                this.bubbleSweep(1.6, 6, -55.0, -15.0);
            }
            if (this.getAnimationTick() == 23) {
                this.bubbleSweep(1.6, 8, 15.0, -15.0);
            }
            if (this.getAnimationTick() == 24) {
                this.bubbleSweep(1.6, 6, 15.0, 50.0);
            }
        }
        // Two swings at ticks 10 and 19, the second breaking shields for 20 to 29 ticks. Tick 29
        // launches a dash whose contact damage is done by riptide() on every remaining tick of the
        // 38-tick animation.
        if (this.getAnimation() == RIPTIDE_ATTACK) {
            if (this.getAnimationTick() == 10) {
                this.m_5496_(SoundEvents.f_12520_, 1.2f, 0.7f + (float)this.f_19796_.m_188503_(2) * 0.2f);
                this.sweep(2.8f, 3.2f, 90.0f, 1.0f, 0.04f, 5, 0.05f);
                this.bubbleSweep(1.3, 5, 50.0, 15.0);
            }
            if (this.getAnimationTick() == 11) {
                this.bubbleSweep(1.3, 6, 15.0, -15.0);
            }
            if (this.getAnimationTick() == 12) {
                this.bubbleSweep(1.3, 5, -15.0, -50.0);
            }
            if (this.getAnimationTick() == 19) {
                this.m_5496_(SoundEvents.f_12520_, 1.3f, 1.1f + (float)this.f_19796_.m_188503_(2) * 0.2f);
                this.sweep(3.2f, 3.6f, 125.0f, 1.1f, 0.08f, 20 + this.f_19796_.m_188503_(10), 0.25f);
                this.bubbleSweep(1.65, 6, -60.0, -15.0);
            }
            if (this.getAnimationTick() == 20) {
                this.bubbleSweep(1.65, 8, 15.0, -15.0);
            }
            if (this.getAnimationTick() == 21) {
                this.bubbleSweep(1.65, 6, 15.0, 55.0);
            }
            if (this.getAnimationTick() == 29) {
                this.m_5496_(SoundEvents.f_12518_, 1.25f, 1.1f + (float)this.f_19796_.m_188503_(2) * 0.2f);
                // Pushes along the look vector (2.75, or 3.2 when activated), then adds a unit
                // vertical push toward the target's height so the dash can climb or dive.
                this.m_246865_(this.m_20252_(0.0f).m_82490_(this.activated ? (double)3.2f : 2.75));
                if (this.m_5448_() != null) {
                    this.m_246865_(new Vec3(0.0, this.m_5448_().m_20186_() - this.m_20186_(), 0.0).m_82541_().m_82490_(this.activated ? (double)1.4f : 1.0));
                }
                this.m_5634_(2.5f);
                this.m_246865_(new Vec3(0.0, 0.1, 0.0));
                // f_20938_ is set to 16, matching the 16-tick effect applied on the next line.
                // m_21155_ is called only when f_46443_ is false.
                this.f_20938_ = 16;
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 16, 4, false, false));
                if (!this.m_9236_().f_46443_) {
                    this.m_21155_(4, true);
                }
            }
            if (this.getAnimationTick() >= 29) {
                this.riptide();
            }
            // The hit list is cleared on the dash's last tick so the next riptide can strike the
            // same targets again.
            if (this.getAnimationTick() == 37) {
                this.ignoreEntities.clear();
            }
        }
        // Read once here and shared by the RIPTIDE, TRIDENT_SPAWN and TRACE branches below.
        LivingEntity target = this.m_5448_();
        if (this.getAnimation() == RIPTIDE) {
            // The dash aims at the target when there is one: direction times 2.4 (2.75 when
            // activated), plus a vertical unit push of 1 (1.5 when activated). Without a target it
            // follows the look vector. riptideTimer is then set to 120.
            if (this.getAnimationTick() == 10) {
                this.m_5496_(SoundEvents.f_12519_, 1.25f, 1.1f + (float)this.f_19796_.m_188503_(2) * 0.2f);
                if (target != null) {
                    this.m_246865_(target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(this.activated ? (double)2.75f : 2.4000000953674316));
                    this.m_246865_(new Vec3(0.0, target.m_20186_() - this.m_20186_(), 0.0).m_82541_().m_82490_(this.activated ? (double)1.5f : 1.0));
                } else {
                    this.m_246865_(this.m_20252_(0.0f).m_82490_(this.activated ? 3.0 : 2.5));
                }
                this.m_246865_(new Vec3(0.0, 0.1, 0.0));
                this.m_5634_(1.5f);
                this.f_20938_ = 12;
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 13, 4, false, false));
                if (!this.m_9236_().f_46443_) {
                    this.m_21155_(4, true);
                }
                this.riptideTimer = 120;
                // Leaves a drowned behind where the dash started
                Drowned monster = new Drowned(EntityType.f_20562_, this.m_9236_());
                // The position is taken after the impulses, so subtracting half the velocity puts
                // the drowned behind the dash. It spawns only where m_60815_ is false, the same
                // test randomPosBuild uses to reject spots, and it gets the boss's target and
                // three 600-tick effects.
                monster.m_146884_(this.m_20182_().m_82546_(this.m_20184_().m_82490_(0.5)));
                if (!this.m_9236_().m_8055_(monster.m_20183_()).m_60815_()) {
                    monster.m_21561_(true);
                    monster.m_6710_(this.m_5448_());
                    monster.m_7292_(new MobEffectInstance(MKBEffects.TITANIZING.get(), 600, 1));
                    monster.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 1));
                    monster.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));
                    this.m_9236_().m_7106_(ParticleTypes.f_123813_, monster.m_20185_(), monster.m_20186_(), monster.m_20189_(), 0.0, 0.0, 0.0);
                    this.m_9236_().m_7967_(monster);
                }
            }
            // Contact damage runs from tick 10 until the list is cleared at tick 20; the animation
            // is 21 ticks long.
            if (this.getAnimationTick() >= 10) {
                this.riptide();
            }
            if (this.getAnimationTick() == 20) {
                this.ignoreEntities.clear();
            }
        }
        if (this.getAnimation() == TRIDENT_SPAWN) {
            // The trident is thrown once, at tick 18; the velocity argument has no effect on
            // m_6504_'s throw.
            if (this.getAnimationTick() == 18 && target != null) {
                this.m_6504_(target, 1.0f);
            }
            if (this.getAnimationTick() >= 6 && this.getAnimationTick() <= 20) {
                // percent rises from 0 at tick 6 to 0.7 at tick 20, for example 0.5 at tick 16, so
                // the two circles fill in with bubbles as the throw nears.
                double percent = (double)(this.getAnimationTick() - 6) / 20.0;
                this.bubblePattern(2.0999999046325684, 0.6399999856948853, percent, this.m_20299_(0.6f));
                this.bubblePattern(1.7999999523162842, 0.4000000059604645, percent, this.m_20299_(0.6f));
            }
        }
        if (this.getAnimation() == TRACE) {
            // From tick 6 to 95 a 2-tick effect is reapplied each tick. Ring density (tick-6)/36
            // reaches 1 at tick 42 and stays full after that.
            if (this.getAnimationTick() >= 6 && this.getAnimationTick() <= 95) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 3, false, false));
                double percent = (double)(this.getAnimationTick() - 6) / 36.0;
                this.bubbleRing(2.1, 0.2, percent);
                this.bubbleRing(1.8, 0.5, percent);
                this.bubbleRing(1.0, 0.8, percent);
                // Volleys fall on ticks 6, 14, …, 94 (12 volleys), or every 6 ticks from 6 to 90
                // when activated (15 volleys). A player within 4 blocks for whom m_21254_ holds
                // gets a 20-tick shield break. Each volley then picks a fresh randomPos, so
                // consecutive tridents come from different spots.
                if (target != null && (this.getAnimationTick() - 6) % (this.activated ? 6 : 8) == 0) {
                    this.performingDirectAttack(target);
                    if (target instanceof Player && this.m_20270_(target) <= 4.0 && target.m_21254_()) {
                        EntityUtils.disableShield(target, 20);
                    }
                    this.randomPosBuild();
                }
            }
            // The 400-tick cooldown starts only once the volley phase ends, so TRACE cannot begin
            // again right after itself.
            if (this.getAnimationTick() == 97) {
                this.tridentTimer = 400;
            }
        }
        if (this.getAnimation() == TRANSFORM) {
            // The flag is set on every tick of TRANSFORM. transform() fires once, at tick 13.
            this.setActivated(true);
            if (this.getAnimationTick() == 13) {
                this.transform();
            }
        }
        AnimationHandler.INSTANCE.updateAnimations(this);
    }

    /**
     * Returns the cached activated copy rather than reading the synced data.
     */
    public boolean m_5825_() {
        return this.activated;
    }

    /**
     * Decides which attack to start. Every branch requires NO_ANIMATION, so a pick made earlier in
     * the same call blocks the later ones. Each pick forces the STANDING pose and calls
     * m_20282_(false).
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.activated = this.getActivated();
        // Activated bosses renew both 20-tick effects on every call, so they never run out.
        if (this.activated) {
            this.m_7292_(new MobEffectInstance(MKBEffects.TITANIZING.get(), 20, 0, false, false));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0, false, false));
        }
        LivingEntity target = this.m_5448_();
        // Everything below this runs only on the server side and only while m_6084_ holds: timers,
        // minHealth tracking and animation picks.
        if (!this.m_6084_() || this.m_9236_().f_46443_) {
            return;
        }
        --this.tridentTimer;
        --this.riptideTimer;
        if (this.m_21223_() < this.minHealth) {
            this.minHealth = this.m_21223_();
        }
        // Every 8 ticks, each Drowned within about 3 blocks takes the boss's target, including a
        // null one.
        if (this.f_19797_ % 8 == 0) {
            List<LivingEntity> entitiesHit = this.getNearByLivingEntities(3.0, 3.0, 3.0, 3.0);
            for (LivingEntity entity : entitiesHit) {
                if (!(entity instanceof Drowned)) continue;
                Drowned drowned = (Drowned)entity;
                drowned.m_6710_(this.m_5448_());
            }
        }
        if (target != null && target.m_6084_()) {
            // With ratio = minHealth / m_21233_, TRACE needs a random number above ratio*0.3+0.8.
            // At full health the bar is 1.1, so TRACE never starts; at ratio 0.5 the bar is 0.95,
            // a 5% chance per call. Below a ratio of about 0.67 TRACE becomes possible. It also
            // needs distance over 1.5 and tridentTimer <= 0.
            if (this.getAnimation() == NO_ANIMATION && Math.random() > (double)(this.minHealth / this.m_21233_()) * 0.3 + 0.8 && this.m_20270_(target) > 1.5f && this.tridentTimer <= 0) {
                this.randomPosBuild();
                this.setAnimation(TRACE);
                this.m_20124_(Pose.STANDING);
                this.m_20282_(false);
            }
            // Close range is measured against the target's position plus this entity's own
            // velocity, within 3.2, with a chance of 1 in 6 (1 in 5 when activated).
            // RIPTIDE_ATTACK wins when random > ratio*0.75+0.1: 15% at full health, 60% at ratio
            // 0.4; otherwise SWEEP_ATTACK.
            if (this.getAnimation() == NO_ANIMATION && this.m_20182_().m_82546_(target.m_20182_().m_82549_(this.m_20184_())).m_82553_() <= 3.200000047683716 && this.f_19796_.m_188503_(this.activated ? 5 : 6) == 0) {
                if (Math.random() > (double)(this.minHealth / this.m_21233_()) * 0.75 + 0.1) {
                    this.setAnimation(RIPTIDE_ATTACK);
                } else {
                    this.setAnimation(SWEEP_ATTACK);
                }
                this.m_20124_(Pose.STANDING);
                this.m_20282_(false);
            } else if (this.getAnimation() == NO_ANIMATION && Math.abs(this.m_20188_() - target.m_20227_(0.5)) < 6.0 && this.m_20270_(target) > 2.5f && this.m_20270_(target) < 24.0f && this.f_19796_.m_188503_(this.activated ? 6 : 10) == 0) {
                if (this.riptideTimer <= 0 && Math.random() + (double)(this.m_20270_(target) / 24.0f) > (double)(this.minHealth / this.m_21233_()) * 0.4 + 0.75 && this.m_20270_(target) >= 3.0f) {
                    this.setAnimation(RIPTIDE);
                } else {
                    this.setAnimation(TRIDENT_SPAWN);
                }
                this.m_20124_(Pose.STANDING);
                this.m_20282_(false);
            }
        }
        // minHealth only falls, so once it is below 48% of m_21233_ this stays true. The
        // !activated check keeps TRANSFORM to a single run.
        if (this.getAnimation() == NO_ANIMATION && (double)this.minHealth < 0.48 * (double)this.m_21233_() && !this.activated) {
            this.setAnimation(TRANSFORM);
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 25, 5, false, false));
            this.m_20124_(Pose.STANDING);
            this.m_20282_(false);
        }
        // Both 160-tick effects apply when this entity fails m_20069_, or when a target exists and
        // fails it.
        if (!this.m_20069_() || target != null && !target.m_20069_()) {
            this.m_7292_(new MobEffectInstance(MKBEffects.TITANIZING.get(), 160, 1));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 1));
        }
    }

    /**
     * Adds the player to the boss bar after super.m_6457_.
     */
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    /**
     * Removes the player from the boss bar after super.m_6452_.
     */
    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * Server-side only. The water navigation is used only when m_21515_ and m_5842_ hold and no
     * animation is playing. The SWIMMING pose needs m_6069_ and a horizontal speed above 0.08; a
     * velocity of (0.06, 0, 0.06) gives about 0.085, which qualifies.
     */
    public void m_5844_() {
        if (!this.m_9236_().f_46443_) {
            if (this.m_21515_() && this.m_5842_() && this.getAnimation() == NO_ANIMATION) {
                this.f_21344_ = this.waterNavigation;
                this.m_20282_(true);
            } else {
                this.f_21344_ = this.groundNavigation;
                this.m_20282_(false);
            }
            double horizontalSpeed = Math.sqrt(this.m_20184_().f_82479_ * this.m_20184_().f_82479_ + this.m_20184_().f_82481_ * this.m_20184_().f_82481_);
            if (this.m_6069_() && horizontalSpeed > 0.08f) {
                this.m_20124_(Pose.SWIMMING);
            } else {
                this.m_20124_(Pose.STANDING);
            }
        }
    }

    /**
     * Affects every entity found within 50 blocks, skipping those for which m_20147_ holds. Each
     * gets lightning and an upward push (1.0 when m_20096_ holds, else 0.8), and a blocking player
     * loses their shield for 100 ticks. Each Drowned is removed with m_146870_ and heals the boss
     * by 5*HOTHealAbility+1.
     */
    private void transform() {
        List<LivingEntity> entitiesHit = this.getNearByLivingEntities(50.0, 50.0, 50.0, 50.0);
        this.m_5496_(SoundEvents.f_12521_, 5.0f, 1.6f);
        for (LivingEntity target : entitiesHit) {
            if (target.m_20147_()) continue;
            LightningBolt lightning = EntityType.f_20465_.m_20615_(this.m_9236_());
            if (lightning != null) {
                lightning.m_20219_(Vec3.m_82539_(target.m_20183_()));
                this.m_9236_().m_7967_(lightning);
            }
            if (target.m_20096_()) {
                target.m_20256_(target.m_20184_().m_82520_(0.0, 1.0, 0.0));
            } else {
                target.m_20256_(target.m_20184_().m_82520_(0.0, 0.8, 0.0));
            }
            if (target instanceof Player && target.m_21254_()) {
                EntityUtils.disableShield(target, 100);
            }
            if (!(target instanceof Drowned)) continue;
            Drowned drowned = (Drowned)target;
            drowned.m_146870_();
            this.m_5634_(5.0f * (float)MKBConfig.HOTHealAbility + 1.0f);
        }
        // Burst of particles in random directions over a sphere
        for (int count = 0; count < 256; ++count) {
            double yaw = Math.random() * 2.0 * Math.PI;
            double pitch = Math.random() * 3.141592653589793 - 1.5707963267948966;
            double Vx = Math.cos(yaw) * Math.cos(pitch);
            double Vy = Math.sin(pitch);
            double Vz = Math.sin(yaw) * Math.cos(pitch);
            this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20227_(0.800000011920929), this.m_20189_(), Vx, Vy, Vz);
        }
    }

    /**
     * Activation scales every argument. For example, the heavy swing becomes range 4.2, height
     * 4.0, damage factor 1.08, 6.4% health damage, shield break of 18 to 28 ticks, and arc 118.8.
     */
    private void sweep(float range, float height, float arc, float damage, float healthPercentDamage, int shieldBreakTicks, float airborne) {
        if (this.activated) {
            range += 1.2f;
            height += 0.5f;
            damage *= 1.2f;
            healthPercentDamage *= 1.6f;
            shieldBreakTicks = (int)((double)shieldBreakTicks * 1.5);
            arc *= 1.1f;
        }
        List<LivingEntity> entitiesHit = this.getNearByLivingEntities(range, height, range, range);
        for (LivingEntity target : entitiesHit) {
            // Both angles are folded into 0 to 360 before subtracting, so the relative angle lies
            // between -360 and 360. The wrap-around terms in the test below accept values near
            // ±360, which are also close to straight ahead.
            float entityHitAngle = (float)this.getAngleBetweenEntities(this, target);
            float entityAttackingAngle = (this.f_19859_ % 360.0f) - 180.0f;
            if (entityHitAngle < 0.0f) {
                entityHitAngle += 360.0f;
            }
            if (entityAttackingAngle < 0.0f) {
                entityAttackingAngle += 360.0f;
            }
            float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
            float entityHitDistance = this.m_20270_(target);
            if (!(entityHitDistance <= range && entityRelativeAngle <= arc / 2.0f && entityRelativeAngle >= -arc / 2.0f || entityRelativeAngle >= 360.0f - arc / 2.0f) && entityRelativeAngle > -360.0f + arc / 2.0f || target.m_20147_()) continue;
            // Damage is f_22281_ times the factor plus a share of the target's max health. A
            // Monster takes that share 2.5 times in all. Example: attribute 10, factor 0.9, 4% of
            // 20 gives 9.8, and a Monster gets 11.0.
            float dmg = (float)(this.m_21133_(Attributes.f_22281_) * (double)damage + (double)(target.m_21233_() * healthPercentDamage));
            if (target instanceof Monster) {
                dmg += target.m_21233_() * healthPercentDamage * 1.5f;
            }
            boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), dmg);
            if (target instanceof Player && target.m_21254_() && shieldBreakTicks > 0) {
                EntityUtils.disableShield(target, shieldBreakTicks);
            }
            // Launch applies only to targets that m_6469_ reported hurt. It is scaled by 1 minus
            // f_22278_, floored at 0, so a value of 1 or more means no lift.
            if (!hurt || !(airborne > 0.0f)) continue;
            target.m_20256_(target.m_20184_().m_82520_(0.0, (double)airborne * Math.max(0.0, 1.0 - target.m_21133_(Attributes.f_22278_)), 0.0));
        }
    }

    /**
     * Places amount points from angleFrom toward angleTo relative to f_20883_, each jittered by up
     * to ±2.5 degrees. i/amount stays below 1, so angleTo itself is never reached. Each point gets
     * 4 bubbles, scattered up to ±0.15 blocks, at the given range.
     */
    private void bubbleSweep(double range, int amount, double angleFrom, double angleTo) {
        double yaw = -this.f_20883_ / 180.0f * Math.PI;
        for (double i = 0.0; i < (double)amount; i += 1.0) {
            double angleTrue = -(angleFrom + (angleTo - angleFrom) * i / (double)amount + this.middleRandom(5.0)) / 180.0 * Math.PI;
            for (int count = 0; count < 4; ++count) {
                double x = this.m_20185_() + range * Math.sin(yaw + angleTrue) + this.middleRandom(0.3);
                double y = this.m_20227_(0.55) + this.middleRandom(0.3);
                double z = this.m_20189_() + range * Math.cos(yaw + angleTrue) + this.middleRandom(0.3);
                this.m_9236_().m_7106_(MKBParticleTypes.BUBBLE.get(), x, y, z, this.middleRandom(0.2), this.middleRandom(0.2), this.middleRandom(0.2));
            }
        }
    }

    /**
     * Samples five points along the current velocity at fractions 0, 0.2, 0.4, 0.6 and 0.8 of it.
     * Each point gets 7 particles and an entity check in the bounding box grown by 1 and shifted
     * there, so a fast dash covers the space between ticks.
     */
    private void riptide() {
        Vec3 move = this.m_20184_();
        for (int j = 0; j < 5; ++j) {
            for (int i = 0; i < 7; ++i) {
                double x = this.m_20185_() + move.f_82479_ * (double)j / 5.0 + this.middleRandom((double)this.m_20205_() * 2.0);
                double y = this.m_20227_(0.4) + move.f_82480_ * (double)j / 5.0 + this.middleRandom((double)this.m_20206_() * 0.6);
                double z = this.m_20189_() + move.f_82481_ * (double)j / 5.0 + this.middleRandom((double)this.m_20205_() * 2.0);
                this.m_9236_().m_7106_(ParticleTypes.f_123774_, x, y, z, this.middleRandom(0.25), Math.random() * 0.5, this.middleRandom(0.25));
            }
            List<Entity> entities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(1.0, 1.0, 1.0).m_82386_(move.f_82479_ * (double)j / 5.0, move.f_82480_ * (double)j / 5.0, move.f_82481_ * (double)j / 5.0));
            if (entities.isEmpty()) continue;
            for (Entity nearby : entities) {
                // Drowned, other instances of this class, entities already in ignoreEntities and
                // those for which m_20147_ holds are never damaged. Adding the target before
                // dealing damage limits it to one hit per dash.
                if (nearby instanceof LivingEntity target && !(target instanceof Drowned) && !(target instanceof HeartOfTitanium) && !this.ignoreEntities.contains(target) && !target.m_20147_()) {
                    this.ignoreEntities.add(target);
                    if (target.m_20147_()) continue;
                    this.m_5496_(SoundEvents.f_11666_, 1.5f, 0.5f + (float)this.f_19796_.m_188503_(2) * 0.2f);
                    // Damage grows with dash speed. With attribute 10 and speed 2.5 it is 25/4.5 ≈
                    // 5.6, or 25/4+3 = 9.25 when activated. A hurt target is pushed by 25% of the
                    // motion and an unhurt one by 10%, both scaled by 1 minus f_22278_.
                    float dmg = (float)(this.m_21133_(Attributes.f_22281_) * move.m_82553_()) / (this.activated ? 4.0f : 4.5f) + (float)(this.activated ? 3 : 0);
                    boolean hurt = target.m_6469_(target.m_269291_().m_269333_(this), dmg);
                    if (hurt) {
                        LightningBolt lightning;
                        if (this.activated && (lightning = EntityType.f_20465_.m_20615_(this.m_9236_())) != null) {
                            lightning.m_20219_(Vec3.m_82539_(target.m_20183_()));
                            this.m_9236_().m_7967_(lightning);
                        }
                        target.m_246865_(move.m_82490_(0.25 * Math.max(0.0, 1.0 - target.m_21133_(Attributes.f_22278_))));
                    } else {
                        target.m_246865_(move.m_82490_(0.1 * Math.max(0.0, 1.0 - target.m_21133_(Attributes.f_22278_))));
                    }
                    // Hitting a blocking player breaks the shield for 125 ticks and heals
                    // speed/2*HOTHealAbility. Otherwise only an activated boss heals, by a flat
                    // 0.5*HOTHealAbility.
                    if (target instanceof Player player && player.m_21254_()) {
                        EntityUtils.disableShield(player, 125);
                        this.m_5634_((float)(move.m_82553_() / 2.0 * MKBConfig.HOTHealAbility));
                    } else if (this.activated) {
                        this.m_5634_(0.5f * (float)MKBConfig.HOTHealAbility);
                    }
                }
                // Drowned are not damaged, only nudged by a tenth of the motion, so the dash
                // pushes allies aside.
                if (!(nearby instanceof Drowned)) continue;
                this.ignoreEntities.add(nearby);
                nearby.m_246865_(move.m_82490_(0.1));
            }
        }
    }

    /**
     * Uniform value in [-range/2, range/2); middleRandom(8.0) gives an offset of up to ±4.
     */
    private double middleRandom(double range) {
        return range * (Math.random() - 0.5);
    }

    /**
     * The trident's m_36781_ value is (1.5 + 2*modifier) * f_22281_ / 10, where modifier = 1 -
     * ratio, plus 0.5 when activated. For example, at ratio 0.6, inactive, with attribute 10 it is
     * 2.3. The Y aim adds 0.2 times the horizontal distance to lob over range, and the last
     * argument subtracts three times m_19028_ from 10.
     */
    public void m_6504_(LivingEntity target, float velocity) {
        if (!this.m_9236_().f_46443_) {
            double modifier = 1.0 - (double)(this.minHealth / this.m_21233_()) + (this.activated ? 0.5 : 0.0);
            WaterTrident trident = new WaterTrident(this.m_9236_(), this);
            double deltaX = target.m_20185_() - this.m_20185_();
            double deltaY = target.m_20227_(0.4) - trident.m_20186_();
            double deltaZ = target.m_20189_() - this.m_20189_();
            double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
            trident.m_36781_((1.5 + modifier * 2.0) * this.m_21133_(Attributes.f_22281_) / 10.0);
            trident.m_6686_(deltaX, deltaY + horizontalDistance * (double)0.2f, deltaZ, this.activated ? 1.9f : 1.7f, 10 - this.m_9236_().m_46791_().m_19028_() * 3);
            this.m_5496_(SoundEvents.f_11821_, 1.2f, 1.0f / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
            this.m_9236_().m_7967_(trident);
        }
    }

    /**
     * Used by the TRACE volleys. Each trident starts at randomPos, is aimed straight at the
     * target's height scaled by 0.6 with no lob, and gets m_20242_(true). Its m_36781_ value is (1
     * + 1.5*modifier) * f_22281_ / 10, and the last argument is 7 minus a random share of
     * 2*m_19028_.
     */
    public void performingDirectAttack(LivingEntity target) {
        if (!this.m_9236_().f_46443_) {
            double modifier = 1.0 - (double)(this.minHealth / this.m_21233_()) + (this.activated ? 0.5 : 0.0);
            WaterTrident trident = new WaterTrident(this.m_9236_(), this, true);
            trident.m_146884_(this.randomPos);
            double deltaX = target.m_20185_() - this.randomPos.f_82479_;
            double deltaY = target.m_20227_(0.6) - this.randomPos.f_82480_;
            double deltaZ = target.m_20189_() - this.randomPos.f_82481_;
            trident.m_20242_(true);
            trident.m_36781_((1.0 + modifier * 1.5) * this.m_21133_(Attributes.f_22281_) / 10.0);
            trident.m_6686_(deltaX, deltaY, deltaZ, this.activated ? 1.8f : 1.75f, (float)(7.0 - (double)(this.m_9236_().m_46791_().m_19028_() * 2) * Math.random()));
            this.m_5496_(SoundEvents.f_11821_, 1.1f, 1.2f / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
            this.m_9236_().m_7967_(trident);
        }
    }

    /**
     * Draws 24 points, one every 15 degrees (π/12), on a vertical circle of the given radius,
     * facing along f_20883_ and set range blocks in front of pos. Each point stops at its first
     * failed random test, so it gives 0, 1 or 2 bubbles; with percent 0.5 that is 0 half the time.
     */
    private void bubblePattern(double range, double radius, double percent, Vec3 pos) {
        double yaw = -this.f_20883_ / 180.0f * Math.PI;
        for (double i = 0.0; i < 24.0; i += 1.0) {
            double x = pos.f_82479_ + range * Math.sin(yaw) + radius * Math.sin(0.2617993877991494 * i) * Math.cos(yaw);
            double y = pos.f_82480_ + radius * Math.cos(0.2617993877991494 * i);
            double z = pos.f_82481_ + range * Math.cos(yaw) - radius * Math.sin(0.2617993877991494 * i) * Math.sin(yaw);
            for (int a = 0; a < 2 && !(Math.random() > percent); ++a) {
                this.m_9236_().m_7106_(MKBParticleTypes.BUBBLE.get(), x, y, z, 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * A horizontal ring of 24 points set height blocks above the body's mid-height. Each point
     * shows one bubble with probability percent, so values of 1 or more always show it.
     */
    private void bubbleRing(double height, double radius, double percent) {
        for (double i = 0.0; i < 24.0; i += 1.0) {
            double x = this.m_20185_() + radius * Math.sin(0.2617993877991494 * i);
            double y = this.m_20227_(0.5) + height;
            double z = this.m_20189_() - radius * Math.cos(0.2617993877991494 * i);
            if (Math.random() > percent) continue;
            this.m_9236_().m_7106_(MKBParticleTypes.BUBBLE.get(), x, y, z, 0.0, 0.0, 0.0);
        }
    }

    // Picks a random nearby spot that is not inside a solid block, giving up after 128 tries
    private void randomPosBuild() {
        // Offsets go up to ±4 blocks on each axis around the current position. If all 128 tries
        // land where m_60815_ holds, the last one is kept anyway.
        int count = 0;
        BlockState currentBlock;
        do {
            ++count;
            this.randomPos = this.m_20182_().m_82549_(new Vec3(this.middleRandom(8.0), this.middleRandom(8.0), this.middleRandom(8.0)));
            BlockPos blockPos = new BlockPos((int)Math.floor(this.randomPos.f_82479_), (int)Math.floor(this.randomPos.f_82480_), (int)Math.floor(this.randomPos.f_82481_));
            currentBlock = this.m_9236_().m_8055_(blockPos);
        } while (currentBlock.m_60815_() && count < 128);
    }

    @Override
    public Animation[] getAnimations() {
        // The list passed to getAnimations.
        return new Animation[]{NO_ANIMATION, SWEEP_ATTACK, TRIDENT_SPAWN, RIPTIDE_ATTACK, TRACE, TRANSFORM};
    }

    /**
     * Writes minHealth and the synced activated flag so a reload keeps the progress toward
     * TRANSFORM and the activated state.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("minHealth", this.minHealth);
        compound.m_128379_("activated", this.getActivated());
    }

    /**
     * Each key is read only when present, so older data keeps the constructor's defaults. The boss
     * bar name is reapplied when m_8077_ holds.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("minHealth")) {
            this.minHealth = compound.m_128457_("minHealth");
        }
        if (compound.m_128441_("activated")) {
            this.setActivated(compound.m_128471_("activated"));
        }
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
    }

    public boolean getActivated() {
        return this.f_19804_.m_135370_(DATA_ACTIVATED);
    }

    public void setActivated(boolean flag) {
        this.f_19804_.m_135381_(DATA_ACTIVATED, flag);
    }

    /**
     * Keeps the boss bar title in line with m_5446_ after every call.
     */
    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * Outside m_20069_ it defers to MoveControl. Inside, STRAFE and MOVE_TO use their own rules,
     * and any other operation does nothing.
     */
    static class WaterMoveControl
    extends MoveControl {
        public WaterMoveControl(HeartOfTitanium entity) {
            super(entity);
        }

        @Override
        public void m_8126_() {
            if (this.f_24974_.m_20069_()) {
                float attackForce;
                if (this.f_24981_ == MoveControl.Operation.STRAFE) {

                    // Strafe force is one third of the speed modifier times f_22279_. The
                    // forward/strafe pair is divided by its length, raised to 1 if smaller, so
                    // small inputs are not magnified. For example, forward 0.4 and strafe 0.5 have
                    // length 0.64, and both are just multiplied by the force.
                    attackForce = (float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)) / 3.0f;
                    float forward = this.f_24979_;
                    float strafe = this.f_24980_;
                    float range = Mth.m_14116_(forward * forward + strafe * strafe);
                    if (range < 1.0f) {
                        range = 1.0f;
                    }
                    range = attackForce / Math.max(range, 1.0f);
                    float firstVector = forward * range;
                    float secondVector = strafe * range;
                    float x = Mth.m_14031_(this.f_24974_.m_146908_() * ((float)Math.PI / 180));
                    float y = Mth.m_14089_(this.f_24974_.m_146908_() * ((float)Math.PI / 180));
                    float delX = firstVector * y - secondVector * x;
                    float delZ = secondVector * y + firstVector * x;
                    // If the rotated offset lands on a cell that m_24996_ does not call WALKABLE,
                    // strafing is replaced by plain forward motion of 1.
                    if (!this.m_24996_(delX, delZ)) {
                        this.f_24979_ = 1.0f;
                        this.f_24980_ = 0.0f;
                    }
                    // Speed moves only 12.5% of the way toward the new force each call, which
                    // smooths changes.
                    attackForce = Mth.m_14179_(0.125f, this.f_24974_.m_6113_(), attackForce);
                    this.f_24974_.m_7910_(attackForce);
                    this.f_24974_.m_21564_(this.f_24979_);
                    this.f_24974_.m_21570_(this.f_24980_);
                    this.f_24981_ = MoveControl.Operation.WAIT;
                } else if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                    double deltaX;
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    deltaX = this.f_24975_ - this.f_24974_.m_20185_();
                    double deltaZ = this.f_24977_ - this.f_24974_.m_20189_();
                    double deltaY = this.f_24976_ - this.f_24974_.m_20186_();
                    // Below a squared distance of 2.5e-7 the entity counts as having arrived, and
                    // forward input is zeroed.
                    double total = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
                    if (total < (double)2.5E-7f) {
                        this.f_24974_.m_21564_(0.0f);
                        return;
                    }
                    // The yaw turns at most 90 degrees per call toward the target. The velocity
                    // gain is the force times the offset over twice the distance, with the
                    // vertical part doubled. So a point 1 block straight up adds the full force,
                    // while one 1 block sideways adds half.
                    double distance = Math.sqrt(total) * 2.0;
                    float desiredYaw = (float)(Mth.m_14136_(deltaZ, deltaX) * 57.2957763671875) - 90.0f;
                    this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), desiredYaw, 90.0f));
                    attackForce = (float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_));
                    attackForce = Mth.m_14179_(0.125f, this.f_24974_.m_6113_(), attackForce);
                    this.f_24974_.m_7910_(attackForce);
                    this.f_24974_.m_20256_(this.f_24974_.m_20184_().m_82520_((double)attackForce * deltaX / distance, (double)attackForce * deltaY / distance * 2.0, (double)attackForce * deltaZ / distance));
                }
            } else {
                super.m_8126_();
            }
        }

        /**
         * Asks the current navigation's node evaluator about the cell at the offset, at the
         * entity's m_146904_ level; only WALKABLE counts.
         */
        private boolean m_24996_(float x, float z) {
            PathNavigation pathnavigation = this.f_24974_.m_21573_();
            NodeEvaluator nodeevaluator = pathnavigation.m_26575_();
            BlockPathTypes pathType = nodeevaluator.m_8086_(this.f_24974_.m_9236_(), Mth.m_14107_(this.f_24974_.m_20185_() + x), this.f_24974_.m_146904_(), Mth.m_14107_(this.f_24974_.m_20189_() + z));
            return pathType == BlockPathTypes.WALKABLE;
        }
    }

    /**
     * Movement for TRIDENT_SPAWN: it chases until the target is close and has been in sight for 5
     * ticks, then strafes around it at roughly 8 blocks.
     */
    static class TitandentAttackGoal
    extends AnimationGoal<HeartOfTitanium> {
        private LivingEntity target;
        private int seeTime;
        private boolean strafingClockwise;
        private boolean strafingBackwards;
        private int strafingTime = -1;

        public TitandentAttackGoal(HeartOfTitanium entity, Animation animation) {
            super(entity, animation);
        }

        /**
         * Caches the live target for m_8045_, then defers to AnimationGoal's own check.
         */
        @Override
        public boolean m_8036_() {
            LivingEntity livingentity = this.entity.m_5448_();
            if (livingentity != null && livingentity.m_6084_()) {
                this.target = livingentity;
                return super.m_8036_();
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            // Keeps running while m_8036_ holds, or while the cached target is alive and the
            // navigation has not finished.
            return this.m_8036_() || this.target.m_6084_() && !this.entity.m_21573_().m_26571_();
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            this.entity.m_21561_(true);
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity livingentity = this.entity.m_5448_();
            if (livingentity != null) {
                double distanceSq = this.entity.m_20275_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                boolean canSee = this.entity.m_21574_().m_148306_(livingentity);
                // seeTime resets to 0 when visibility flips. It then counts up while the target is
                // seen and down while it is not, so its sign shows which state holds.
                if (canSee != this.seeTime > 0) {
                    this.seeTime = 0;
                }
                if (canSee) {
                    ++this.seeTime;
                } else {
                    --this.seeTime;
                }
                float attackRadius = 72.0f;
                // distanceSq is squared, so 72 means about 8.5 blocks. The goal chases until the
                // target has been seen for 5 ticks.
                if (distanceSq > (double)attackRadius || this.seeTime < 5) {
                    this.entity.m_21573_().m_5624_(livingentity, 0.5);
                    this.strafingTime = -1;
                } else {
                    this.entity.m_21573_().m_26573_();
                    ++this.strafingTime;
                }
                // Every 20 strafing ticks each direction has a 30% chance to flip, which makes the
                // circling less predictable.
                if (this.strafingTime >= 20) {
                    if ((double)this.entity.m_217043_().m_188501_() < 0.3) {
                        this.strafingClockwise = !this.strafingClockwise;
                    }
                    if ((double)this.entity.m_217043_().m_188501_() < 0.3) {
                        this.strafingBackwards = !this.strafingBackwards;
                    }
                    this.strafingTime = 0;
                }
                if (this.strafingTime > -1) {
                    // Strafing backs off inside 57.6 squared (about 7.6 blocks) and closes in
                    // beyond 64.8 (about 8 blocks). In between the previous choice is kept.
                    if (distanceSq > (double)(attackRadius * 0.9f)) {
                        this.strafingBackwards = false;
                    } else if (distanceSq < (double)(attackRadius * 0.8f)) {
                        this.strafingBackwards = true;
                    }
                    this.entity.m_21566_().m_24988_(this.strafingBackwards ? -0.5f : 0.4f, this.strafingClockwise ? 0.5f : -0.5f);
                    this.entity.m_21391_(livingentity, 30.0f, 30.0f);
                    this.entity.f_20883_ = this.entity.m_146908_();
                } else {
                    this.entity.m_21563_().m_24960_(livingentity, 30.0f, 30.0f);
                }
                // Vertical drift: rises by 0.03 when more than 0.5 below the target's height,
                // sinks by 0.02 when more than 2.5 above it, and otherwise sinks slowly by 0.01.
                double verSpeed = -0.01;
                if (this.entity.m_20186_() < livingentity.m_20186_() + 0.5) {
                    verSpeed = 0.03;
                } else if (this.entity.m_20186_() > livingentity.m_20186_() + 2.5) {
                    verSpeed = -0.02;
                }
                this.entity.m_246865_(new Vec3(0.0, verSpeed, 0.0));
            }
        }
    }

    /**
     * Shared movement for SWEEP_ATTACK, RIPTIDE_ATTACK and TRACE. It closes on the target at the
     * configured path speed; the escape variant retreats afterward and waits 30 checks before it
     * can start again.
     */
    static class SweepAttack
    extends AnimationGoal<HeartOfTitanium> {
        private int timeToRecalcPath = 0;
        private boolean movable = false;
        private final boolean escape;
        private int escapeTime = 0;
        private final float modifier;

        protected SweepAttack(HeartOfTitanium entity, Animation animation, boolean escape, float pathSpeed) {
            super(entity, animation);
            this.escape = escape;
            this.modifier = pathSpeed;
        }

        @Override
        public boolean m_8036_() {
            // The cooldown falls by one per check and never below 0. The goal can start only once
            // it reaches 0 and AnimationGoal's check also passes.
            this.escapeTime = Math.max(0, --this.escapeTime);
            return super.m_8036_() && this.escapeTime == 0;
        }

        @Override
        public boolean m_8045_() {
            // Continues only while a target exists within 3.5 blocks.
            LivingEntity attackTarget = this.entity.m_5448_();
            return attackTarget != null && this.entity.m_20270_(attackTarget) < 3.5f;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            this.entity.m_21561_(true);
        }

        /**
         * The escape variant adds 30 to the cooldown and paths 10 blocks along its look vector at
         * speed 0.8. The others just stop navigation.
         */
        @Override
        public void m_8041_() {
            super.m_8041_();
            if (this.escape) {
                this.escapeTime += 30;
                Vec3 delta = this.entity.m_20252_(0.0f).m_82490_(10.0);
                this.entity.m_21573_().m_26519_(this.entity.m_20185_() + delta.f_82479_, this.entity.m_20227_(0.8) + delta.f_82480_, this.entity.m_20189_() + delta.f_82481_, (double)0.8f);
            } else {
                this.entity.m_21573_().m_26573_();
            }
        }

        public void m_8037_() {
            LivingEntity target = this.entity.m_5448_();
            double verSpeed = 0.01;
            if (target != null) {
                // Look turns are limited to 5 degrees, and the yaw is set from f_20886_.
                this.entity.m_21563_().m_24960_(target, 5.0f, 5.0f);
                this.entity.m_146922_(this.entity.f_20886_);
                // The path is recalculated only when the countdown from m_183277_(10) expires. It
                // aims 1 block above the target when farther than 3 blocks or not above it, and
                // stops once within 2 blocks after having moved.
                --this.timeToRecalcPath;
                if (this.timeToRecalcPath <= 0) {
                    this.timeToRecalcPath = this.m_183277_(10);
                    if (this.entity.m_20270_(target) > 3.0f || this.entity.m_20186_() <= target.m_20186_()) {
                        this.movable = true;
                        this.entity.m_21573_().m_26519_(target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), this.modifier);
                    }
                    if (this.movable && this.entity.m_20270_(target) < 2.0f) {
                        this.movable = false;
                        this.entity.m_21573_().m_26573_();
                    }
                }
                // Rises by 0.03 when below the target's height plus 0.5 and sinks by 0.01 when
                // above it plus 2.5. The default of 0.01 still applies a slight lift when there is
                // no target.
                if (this.entity.m_20186_() < target.m_20186_() + 0.5) {
                    verSpeed = 0.03;
                } else if (this.entity.m_20186_() > target.m_20186_() + 2.5) {
                    verSpeed = -0.01;
                }
            }
            this.entity.m_246865_(new Vec3(0.0, verSpeed, 0.0));
        }
    }
}
