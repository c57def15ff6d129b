/*
 * Defines a flying tamable mob that a player feeds with the Items.f_42501_ item and that, once
 * owned, moves after its owner and fires SweetBullet projectiles toward it while the owner's
 * m_21223_ value is at most 80% of its m_21233_ value. Feeding goes through m_6071_, which puts
 * one item in the main hand and stamps sugarGetTick, and m_8107_ consumes that item 50 ticks
 * later. The main hand is shared state: HealOwnerGoal fills it with a SUGAR_CORE while running,
 * empties it on stop and reads it in its start check, and m_8119_ drives the hold animation from
 * it. Handing over a SUGAR_STEEL_INGOT instead drops a SUGAR_TOTEM and calls m_146870_ on the elf.
 */
package com.synoto.makit_better.entities;

import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.entities.projectile.SweetBullet;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SugarElf extends TamableAnimal {
    /**
     * One-slot container, exposed through getInventory.
     */
    private final SimpleContainer inventory = new SimpleContainer(1);
    /**
     * f_19797_ value at the moment the item was handed over; m_8107_ waits until f_19797_ reaches
     * this plus 50 before consuming it, and resets it to 0 afterwards.
     */
    private int sugarGetTick = 0;
    /**
     * Hold-animation counter kept within 0 to 5; the field below keeps the previous tick's value
     * so the renderer can blend between the two.
     */
    private float holdingItemAnimationTicks;
    private float holdingItemAnimationTicks0;
    public SugarElf(EntityType<? extends TamableAnimal> type, Level pLevel) {
        super(type, pLevel);
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_21553_(false);
    }

    protected PathNavigation m_6037_(Level pLevel) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, pLevel);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }

    public SugarElf(Level pLevel, double x, double y, double z) {
        this(MKBEntityTypes.SUGAR_ELF.get(), pLevel);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    public static AttributeSupplier.Builder registerEntityAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22280_, 0.20000000298023224D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 48D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so HealOwnerGoal (2) wins over FollowOwnerGoal (3); both
        // claim MOVE and LOOK, so they never run at the same time.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new HealOwnerGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new SugarElf.FollowOwnerGoal(this, 2D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.25D, Ingredient.m_43929_(Items.f_42501_), false));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) {
    }

    @Override
    protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {
    }

    @Override
    protected SoundEvent m_7515_() {
        // Picks one of two sounds depending on the result of m_21033_ for the main-hand slot.
        return this.m_21033_(EquipmentSlot.MAINHAND)
                ? SoundEvents.f_215670_
                : SoundEvents.f_215671_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_215675_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215672_;
    }

    @Override
    protected float m_6121_() {
        return 0.4F;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs only where f_46443_ is false and only on f_19797_ values divisible by 100, calling
        // m_5634_(1) once per 100 ticks.
        if (this.m_6084_() && !m_9236_().f_46443_ && this.f_19797_ % 100 == 0) {
            this.m_5634_(1f);
        }
        // This branch has no f_46443_ check. Example: an item handed over at f_19797_ = 1000 is
        // consumed at tick 1050 or later, which calls m_5634_(8), clears the hand, spawns hearts
        // and plays a sound.
        if (this.m_6084_() && this.m_21205_().m_41720_().equals(Items.f_42501_) && sugarGetTick + 50 <= f_19797_) {
            this.m_5634_(8f);
            this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            spawnHeartParticle();
            // Resetting to 0 means an item put in the hand later by anything other than m_6071_
            // passes the 50-tick check at once.
            sugarGetTick = 0;
            this.m_9236_().m_245747_(this.m_20183_(), SoundEvents.f_11912_, SoundSource.NEUTRAL, 0.6F, 1.25F, true);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Effects below run only where f_46443_ is true.
        if (m_9236_().f_46443_) {
            // Requires an owner, the elf's m_20188_ below the owner's plus 3, m_20270_ under 6.4
            // and m_188503_(12) returning 0 before nudging it by 0.02 on y and emitting a
            // particle.
            if (m_269323_() != null && m_20188_() < m_269323_().m_20188_() + 3 && this.m_20270_(m_269323_()) < 6.4f && f_19796_.m_188503_(12) == 0) {
                m_246865_(new Vec3(0, 0.02, 0));
                m_9236_().m_7106_(ParticleTypes.f_123810_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
            }
            // Copy the old value before stepping it, so getHoldingItemAnimationProgress can
            // interpolate between this tick and the last.
            this.holdingItemAnimationTicks0 = this.holdingItemAnimationTicks;
            if (this.hasItemInHand()) {
                this.holdingItemAnimationTicks = Mth.m_14036_(this.holdingItemAnimationTicks + 1.0F, 0.0F, 5.0F);
            } else {
                this.holdingItemAnimationTicks = Mth.m_14036_(this.holdingItemAnimationTicks - 1.0F, 0.0F, 5.0F);
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        ItemStack mainHandStack = this.m_21120_(InteractionHand.MAIN_HAND);
        // Falls through to the superclass whenever the elf already holds something or the player's
        // stack is empty, so a second item is never accepted.
        if (!mainHandStack.m_41619_() || stack.m_41619_()) {
            return super.m_6071_(player, hand);
        }
        if (stack.m_41720_().equals(Items.f_42501_)) {
            // Takes one item off the player's stack for the elf's hand; removeInteractionItem then
            // decrements the player's stack again unless f_35937_ is set.
            mainHandStack = stack.m_255036_(1);
            this.m_21008_(InteractionHand.MAIN_HAND, mainHandStack);
            this.removeInteractionItem(player, stack);
            this.m_9236_().m_6269_(player, this, SoundEvents.f_215676_, SoundSource.NEUTRAL, 2.0F, 1.0F);
            // Because && binds tighter than ||, ownership passes to this player when there is no
            // owner, or when a different player owns it and Math.random() exceeds 0.6 (about 40%
            // of feeds).
            if (this.m_269323_() == null || Math.random() > 0.6 && this.m_269323_() != player) {
                this.m_21816_(player.m_20148_());
            }
            // Starts the 50-tick wait that m_8107_ checks before consuming the item.
            sugarGetTick = this.f_19797_;
            return InteractionResult.SUCCESS;
        } else if (stack.m_41720_().equals(MKBItems.SUGAR_STEEL_INGOT.get())) {
            // Consumes one ingot, drops one SUGAR_TOTEM at the elf's block position, then calls
            // m_146870_ on the elf.
            m_9236_().m_7106_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
            removeInteractionItem(player, stack);
            Block.m_49840_(m_9236_(), m_20183_(), new ItemStack(MKBItems.SUGAR_TOTEM.get()));
            m_146870_();
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * True when the main-hand stack's m_41619_ returns false; read by HealOwnerGoal and the hold
     * animation.
     */
    public boolean hasItemInHand() {
        ItemStack itemStack = this.m_21120_(InteractionHand.MAIN_HAND);
        return !itemStack.m_41619_();
    }

    /**
     * Blends the previous and current counters by pPartialTicks, then divides by the 5-tick
     * maximum for a 0 to 1 value; previous 2, current 3 and partial 0.5 give 2.5 / 5 = 0.5.
     */
    public float getHoldingItemAnimationProgress(float pPartialTicks) {
        return Mth.m_14179_(pPartialTicks, this.holdingItemAnimationTicks0, this.holdingItemAnimationTicks) / 5.0F;
    }

    private void removeInteractionItem(Player player, ItemStack pStack) {
        // Players whose m_150110_().f_35937_ is true keep their item.
        if (!player.m_150110_().f_35937_) {
            pStack.m_41774_(1);
        }
    }

    public SimpleContainer getInventory() {
        return this.inventory;
    }

    @Override
    public boolean m_7243_(ItemStack pStack) {
        // Returns false for every stack.
        return false;
    }

    @Override
    public boolean m_142039_() {
        // The inverse of m_20096_.
        return !this.m_20096_();
    }

    @Override
    protected boolean m_213814_() {
        return false;
    }

    @Override
    public Vec3 m_7939_() {
        // Offset scales with the elf's size: 60% of m_20192_ upward and 10% of m_20205_ along z.
        return new Vec3(0.0, (double) this.m_20192_() * 0.6, (double) this.m_20205_() * 0.1);
    }

    @Override
    public double m_6049_() {
        return 0.4;
    }

    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pDimensions) {
        // Scales f_20378_ of the given dimensions by 0.6 for every pose.
        return pDimensions.f_20378_ * 0.6f;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Skips the superclass and hands back the incoming spawn data unchanged.
        return pSpawnData;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returns null for any partner.
        return null;
    }

    /**
     * Moves the elf to a point above its owner once the owner gets far away; the comparisons
     * against 10 * 10 and 4 * 4 show m_20280_ is used as a squared distance.
     */
    static class FollowOwnerGoal extends Goal {
        private final SugarElf elf;
        /**
         * Cached only when m_8036_ succeeds; m_8045_, m_8037_ and getPosition rely on it being set
         * first.
         */
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigation navigation;
        /**
         * Counts down per m_8037_ call; a path is recomputed only when it reaches 0 or below.
         */
        private int timeToRecalcPath;

        public FollowOwnerGoal(SugarElf elf, double speed) {
            this.elf = elf;
            this.speedModifier = speed;
            this.navigation = elf.m_21573_();
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Starts only with an owner that passes the m_5833_ check, an elf passing
            // unableToMove, and a gap of at least 10 blocks (squared 100).
            LivingEntity owner = elf.m_269323_();
            if (owner == null)
                return false;
            else if (owner.m_5833_())
                return false;
            else if (this.unableToMove())
                return false;
            else if (elf.m_20280_(owner) < 10.0D * 10.0D)
                return false;
            else {
                this.owner = owner;
                return true;
            }
        }

        @Override
        public boolean m_8045_() {
            // Stops when navigation reports done, when movement is blocked, or once within 4
            // blocks (squared 16); the gap between 4 and 10 stops the goal from restarting right
            // after it ends.
            if (this.navigation.m_26571_()) {
                return false;
            } else if (this.unableToMove()) {
                return false;
            } else {
                return !(this.elf.m_20280_(this.owner) <= 4.0D * 4.0D);
            }
        }

        private boolean unableToMove() {
            // Blocked when either m_20159_ or m_21523_ is true.
            return this.elf.m_20159_() || this.elf.m_21523_();
        }

        private Vec3 getPosition() {
            int height = 3;
            // Targets the centre of the block offset by 3 from the owner's block via m_6630_;
            // HealOwnerGoal uses an offset of 5.
            BlockPos pos = owner.m_20183_().m_6630_(height);
            return pos.m_252807_();
        }

        @Override
        public void m_8056_() {
            // Zero makes the first m_8037_ call compute a path at once.
            this.timeToRecalcPath = 0;
        }

        @Override
        public void m_8041_() {
            this.navigation.m_26573_();
        }

        @Override
        public void m_8037_() {
            // Keeps the elf facing the owner every tick, even between path updates.
            elf.m_21563_().m_24960_(owner, 10.0F, (float) elf.m_8132_());
            if (--this.timeToRecalcPath <= 0) {
                // The next recalculation delay comes from m_183277_(10); speed is speedModifier
                // times the boost from speedModify.
                this.timeToRecalcPath = this.m_183277_(10);
                this.navigation.m_26519_(getPosition().f_82479_, getPosition().f_82480_, getPosition().f_82481_, this.speedModifier * speedModify());
            }
        }

        private double speedModify() {
            // Squared distance 40 is about 6.3 blocks; beyond it the speed is multiplied by 1.25,
            // so with the registered 2.0 the path speed is 2.5.
            if (owner != null && elf.m_20280_(owner) >= 40.0D)
                return 1.25D;
            return 1.0D;
        }
    }

    /**
     * Brings the elf near an owner whose m_21223_ value is at most 80% of m_21233_ and, while the
     * owner is visible, fires SweetBullet projectiles toward it on a cooldown.
     */
    static class HealOwnerGoal extends Goal {
        private final SugarElf elf;
        private LivingEntity owner;
        private final double speedModifier;
        /**
         * Decremented only on ticks when the owner is visible, so hidden time does not count down
         * the next shot.
         */
        private int cooldown = 0;
        private final PathNavigation navigation;
        private int timeToRecalcPath;

        public HealOwnerGoal(SugarElf elf, double speed) {
            this.elf = elf;
            this.speedModifier = speed;
            this.navigation = elf.m_21573_();
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity owner = elf.m_269323_();
            if (owner == null) {
                return false;
            }
            if (owner.m_5833_()) {
                return false;
            }
            this.owner = owner;
            // Squared distance 80 allows roughly 8.9 blocks; the owner is cached before this
            // check.
            if (elf.m_20280_(owner) > 80.0D) {
                return false;
            }
            // A held SUGAR_CORE (placed by m_8056_) lets the goal keep running; any other held
            // item, such as one just handed over, blocks it.
            if (elf.hasItemInHand()) {
                if (elf.m_21205_().m_41720_().equals(MKBItems.SUGAR_CORE.get())) {
                    return owner.m_21223_() <= 0.8 * owner.m_21233_();
                }
                return false;
            }
            return owner.m_21223_() <= 0.8 * owner.m_21233_();
        }

        @Override
        public boolean m_8045_() {
            // Reuses the start check, so the goal ends as soon as the owner's ratio rises above
            // 80%, the owner leaves range, or the hand holds something else.
            return this.m_8036_();
        }

        private Vec3 getPosition() {
            int height = 5;
            BlockPos pos = owner.m_20183_().m_6630_(height);
            return pos.m_252807_();
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            // The first shot comes after 20 visible ticks; later shots wait 20 times
            // MKBConfig.SugarElfCD, for example 60 ticks when that setting is 3.
            this.cooldown = 20;
            this.timeToRecalcPath = 0;
            // Puts the core in the main hand, which keeps the start check true and drives the hold
            // animation.
            elf.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MKBItems.SUGAR_CORE.get()));
        }

        @Override
        public void m_8041_() {
            this.navigation.m_26573_();
            // Empties the hand again so the core placed at start is not left behind.
            this.elf.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }

        @Override
        public void m_8037_() {
            boolean canSee = elf.m_21574_().m_148306_(owner);
            if (canSee) {
                elf.m_21391_(owner, 30.0F, 30.0F);
                this.cooldown--;
                if (cooldown <= 0) {
                    this.cooldown = 20 * MKBConfig.SugarElfCD;
                    // The bullet is built with this elf as shooter and 4f, then aimed using the
                    // pitch and yaw from getRot with 2f and 0F as the remaining arguments.
                    SweetBullet sweetBullet = new SweetBullet(elf.m_9236_(), elf, 4f);
                    sweetBullet.m_37251_(elf, getRot(owner).f_82470_, getRot(owner).f_82471_, 0.0F, 2f, 0F);
                    elf.m_9236_().m_7967_(sweetBullet);
                }
            }

            // Path recalculation runs even when the owner is not visible, so the elf still closes
            // in.
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = this.m_183277_(10);
                this.navigation.m_26519_(getPosition().f_82479_, getPosition().f_82480_, getPosition().f_82481_, this.speedModifier);
            }
        }

        /**
         * Returns pitch first and yaw second, which is the order the caller passes to m_37251_.
         */
        private Vec2 getRot(LivingEntity pTarget) {
            double dx = pTarget.m_20185_() - elf.m_20185_();
            double dz = pTarget.m_20189_() - elf.m_20189_();
            double dy = pTarget.m_20188_() - elf.m_20188_();
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // The m_14136_ result is turned into degrees by 180/π and shifted by −90, so a result
            // of π/2 gives 90 − 90 = 0 degrees of yaw.
            float yaw = (float) (Mth.m_14136_(dz, dx) * (double) (180F / (float) Math.PI)) - 90.0F;
            // Pitch is negated, so a target above the elf (positive dy) gives a negative pitch.
            float pitch = (float) (-(Mth.m_14136_(dy, horizontalDistance) * (double) (180F / (float) Math.PI)));
            return new Vec2(pitch, yaw);
        }
    }

    /**
     * Emits four particles at random positions within the elf's bounds and 0.5 above m_20187_;
     * each axis speed is an m_188583_ sample times 0.02.
     */
    private void spawnHeartParticle() {
        for (int i = 0; i < 4; i++) {
            double speedX = this.f_19796_.m_188583_() * 0.02D;
            double speedY = this.f_19796_.m_188583_() * 0.02D;
            double speedZ = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), speedX, speedY, speedZ);
        }
    }
}
