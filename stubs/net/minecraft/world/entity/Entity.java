// Stand-in for Minecraft's Entity: position, rotation, motion, box, level, UUID, fire, data and NBT; no physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.CapabilityProvider;

import javax.annotation.Nullable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps an entity's position, rotation, motion, box, fire, air, name and save data in plain
 * fields. Movement ignores collision, and the tick only records the old position, handles fire and
 * counts ticks, which is far less than Minecraft's Entity does.
 */
public abstract class Entity extends CapabilityProvider<Entity> implements Nameable {
    private final EntityType<?> type;
    private Level level;
    // random
    protected final RandomSource f_19796_;
    // tickCount
    public int f_19797_;
    // invulnerableTime
    public int f_19802_;
    // entityData
    protected final SynchedEntityData f_19804_;
    // noPhysics
    public boolean f_19794_;
    // hurtMarked
    public boolean f_19812_;
    // xo, yo, zo
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    // yOld
    public double f_19791_;
    // yRotO, xRotO
    public float f_19859_;
    public float f_19860_;
    private UUID uuid;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;
    private boolean onGround;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean swimming;
    private boolean shiftKeyDown;
    private boolean glowingTag;
    private boolean invisible;
    private int remainingFireTicks = -1;
    private int airSupply = 300;
    private Component customName;
    private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private Collection<ItemEntity> captureDrops;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // The random source is seeded from the level's random, or with 0 when there is no level,
        // so the UUID below depends on it; Minecraft creates an unseeded source instead.
        this.f_19796_ = RandomSource.m_216335_(level == null ? 0L : level.f_46441_.m_188505_());
        this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
        this.eyeHeight = this.m_6380_(Pose.STANDING, this.dimensions);
    }

    // defineSynchedData
    protected abstract void m_8097_();

    // readAdditionalSaveData
    protected abstract void m_7378_(CompoundTag tag);

    // addAdditionalSaveData
    protected abstract void m_7380_(CompoundTag tag);

    // getEyeHeight(Pose, EntityDimensions)
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    // level
    public Level m_9236_() {
        return level;
    }

    // getServer
    @Nullable
    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    // getType
    public EntityType<?> m_6095_() {
        return type;
    }

    // damageSources
    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // getUUID
    public UUID m_20148_() {
        return uuid;
    }

    // getRandom
    public RandomSource m_217043_() {
        return f_19796_;
    }

    // tick
    public void m_8119_() {
        this.m_6075_();
    }

    // baseTick: previous position and rotation, water puts fire out, burning hurts every second
    public void m_6075_() {
        // Minecraft's baseTick also handles portals, lava damage, freezing and falling out of the
        // world, none of which happen here, and it skips fire damage while in lava, which this
        // method does not.
        this.f_19854_ = this.m_20185_();
        this.f_19855_ = this.m_20186_();
        this.f_19856_ = this.m_20189_();
        this.f_19860_ = this.xRot;
        this.f_19859_ = this.yRot;
        if (this.m_20069_()) {
            this.m_20095_();
        }
        if (this.remainingFireTicks > 0) {
            if (this.m_5825_()) {
                this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
            } else {
                if (this.remainingFireTicks % 20 == 0 && !level.f_46443_) {
                    this.m_6469_(this.m_269291_().m_269549_(), 1.0F);
                }
                --this.remainingFireTicks;
            }
        }
        // tickCount advances inside baseTick here; in Minecraft the level advances it before
        // calling tick, so an override that skips this method stops the count only in this stub.
        ++this.f_19797_;
    }

    // getX, getY, getZ
    public final double m_20185_() {
        return position.f_82479_;
    }

    public final double m_20186_() {
        return position.f_82480_;
    }

    public final double m_20189_() {
        return position.f_82481_;
    }

    // getX(scale), getY(scale), getZ(scale)
    public double m_20165_(double scale) {
        return m_20185_() + (double) m_20205_() * scale;
    }

    public double m_20227_(double scale) {
        return m_20186_() + (double) m_20206_() * scale;
    }

    public double m_20246_(double scale) {
        return m_20189_() + (double) m_20205_() * scale;
    }

    // getRandomX, getRandomY, getRandomZ
    public double m_20208_(double scale) {
        return m_20165_((2.0 * f_19796_.m_188500_() - 1.0) * scale);
    }

    public double m_20187_() {
        return m_20227_(f_19796_.m_188500_());
    }

    public double m_20262_(double scale) {
        return m_20246_((2.0 * f_19796_.m_188500_() - 1.0) * scale);
    }

    // getBlockY
    public int m_146904_() {
        return blockPosition.m_123342_();
    }

    // position
    public final Vec3 m_20182_() {
        return position;
    }

    // blockPosition
    public BlockPos m_20183_() {
        return blockPosition;
    }

    // getOnPos
    public BlockPos m_20097_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_());
    }

    // getPosition(partialTick)
    public final Vec3 m_20318_(float partialTick) {
        double x = f_19854_ + (m_20185_() - f_19854_) * partialTick;
        double y = f_19855_ + (m_20186_() - f_19855_) * partialTick;
        double z = f_19856_ + (m_20189_() - f_19856_) * partialTick;
        return new Vec3(x, y, z);
    }

    // setPos
    public void m_6034_(double x, double y, double z) {
        this.m_20343_(x, y, z);
        this.m_20011_(this.dimensions.m_20393_(x, y, z));
    }

    // setPos(Vec3)
    public final void m_146884_(Vec3 pos) {
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    // setPosRaw
    public final void m_20343_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.m_274561_(x, y, z);
    }

    // moveTo(x, y, z, yRot, xRot)
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.f_19854_ = x;
        this.f_19855_ = this.f_19791_ = y;
        this.f_19856_ = z;
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.m_6034_(x, y, z);
    }

    // moveTo(Vec3)
    public void m_20219_(Vec3 pos) {
        this.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot);
    }

    // setOldPosAndRot
    public void m_146867_() {
        this.f_19854_ = m_20185_();
        this.f_19855_ = this.f_19791_ = m_20186_();
        this.f_19856_ = m_20189_();
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
    }

    // move: the motion is applied without collision
    public void m_6478_(MoverType type, Vec3 delta) {
        this.m_6034_(m_20185_() + delta.f_82479_, m_20186_() + delta.f_82480_, m_20189_() + delta.f_82481_);
    }

    // checkInsideBlocks
    protected void m_20101_() {
    }

    // getDeltaMovement
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    // setDeltaMovement
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    // addDeltaMovement
    public void m_246865_(Vec3 motion) {
        this.m_20256_(this.m_20184_().m_82549_(motion));
    }

    // push
    public void m_5997_(double x, double y, double z) {
        // Unlike Minecraft, pushing does not mark the entity as having an impulse.
        this.m_20256_(this.m_20184_().m_82520_(x, y, z));
    }

    // push(Entity): both move apart
    public void m_7334_(Entity other) {
        // The noPhysics flag on either entity does not stop the push here as it does in Minecraft,
        // and riding the same vehicle is not checked.
        double dx = other.m_20185_() - this.m_20185_();
        double dz = other.m_20189_() - this.m_20189_();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01) {
            d = Math.sqrt(d);
            dx = dx / d * Math.min(1.0, 1.0 / d) * 0.05;
            dz = dz / d * Math.min(1.0, 1.0 / d) * 0.05;
            if (this.m_6094_()) this.m_5997_(-dx, 0.0, -dz);
            if (other.m_6094_()) other.m_5997_(dx, 0.0, dz);
        }
    }

    // isPickable
    public boolean m_6087_() {
        return false;
    }

    // getLightLevelDependentMagicValue: light is not kept
    public float m_213856_() {
        return 0.0F;
    }

    // isPushable
    public boolean m_6094_() {
        return false;
    }

    // getYRot, setYRot, getXRot, setXRot
    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        // The rotation is stored as given; Minecraft refuses non-finite values.
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    // getYHeadRot
    public float m_6080_() {
        return 0.0F;
    }

    // getLookAngle
    public Vec3 m_20154_() {
        return this.m_20252_(1.0F);
    }

    // getViewVector
    public Vec3 m_20252_(float partialTick) {
        // The partial tick is ignored, so the current rotation is used; Minecraft interpolates
        // between the previous and current rotation.
        return this.m_20171_(this.m_146909_(), this.m_146908_());
    }

    // calculateViewVector
    protected final Vec3 m_20171_(float xRot, float yRot) {
        float f = xRot * ((float) Math.PI / 180F);
        float f1 = -yRot * ((float) Math.PI / 180F);
        float f2 = (float) Math.cos(f1);
        float f3 = (float) Math.sin(f1);
        float f4 = (float) Math.cos(f);
        float f5 = (float) Math.sin(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }

    // getDirection
    public Direction m_6350_() {
        return Direction.m_122364_(this.m_146908_());
    }

    // getBoundingBox, setBoundingBox
    public final AABB m_20191_() {
        return bb;
    }

    public final void m_20011_(AABB bb) {
        this.bb = bb;
    }

    // getBbWidth, getBbHeight
    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    // getDimensions
    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    // refreshDimensions
    public void m_6210_() {
        this.dimensions = this.m_6972_(this.pose);
        this.eyeHeight = this.m_6380_(this.pose, this.dimensions);
        this.m_20011_(this.dimensions.m_20393_(m_20185_(), m_20186_(), m_20189_()));
    }

    // hasPose
    public boolean m_217003_(Pose pose) {
        return this.pose == pose;
    }

    // setPose
    public void m_20124_(Pose pose) {
        if (this.pose != pose) {
            this.pose = pose;
            this.m_6210_();
        }
    }

    // getEyeHeight
    public final float m_20192_() {
        return eyeHeight;
    }

    // getEyeY
    public final double m_20188_() {
        return m_20186_() + (double) eyeHeight;
    }

    // getEyePosition
    public final Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    // getEyePosition(partialTick)
    public final Vec3 m_20299_(float partialTick) {
        return this.m_20318_(partialTick).m_82520_(0.0, eyeHeight, 0.0);
    }

    // getLeashOffset
    public Vec3 m_7939_() {
        return new Vec3(0.0, this.m_20192_(), this.m_20205_() * 0.4F);
    }

    // distanceTo
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(this.m_20280_(other));
    }

    // distanceToSqr
    public double m_20280_(Entity other) {
        return this.m_20238_(other.m_20182_());
    }

    public double m_20238_(Vec3 pos) {
        return this.m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x;
        double dy = m_20186_() - y;
        double dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // onGround, setOnGround
    public boolean m_20096_() {
        return onGround;
    }

    // isNoGravity, setNoGravity
    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    // isInWater: the block at the entity's feet holds water
    public boolean m_20069_() {
        // Minecraft instead reads a flag refreshed each tick from the fluids touching the whole
        // bounding box.
        return level.m_6425_(this.blockPosition).m_205070_(FluidTags.f_13131_);
    }

    // isInWaterRainOrBubble
    public boolean m_20071_() {
        // Rain and bubble columns, which Minecraft also counts, are not checked.
        return this.m_20069_();
    }

    // isUnderWater: the block at the eyes holds water
    public boolean m_5842_() {
        BlockPos eyes = BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_());
        return level.m_6425_(eyes).m_205070_(FluidTags.f_13131_);
    }

    // isInLava
    public boolean m_20077_() {
        return level.m_6425_(this.blockPosition).m_205070_(FluidTags.f_13132_);
    }

    // isSwimming, setSwimming
    public boolean m_6069_() {
        return swimming;
    }

    public void m_20282_(boolean swimming) {
        this.swimming = swimming;
    }

    // isShiftKeyDown, setShiftKeyDown, isCrouching
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean m_6047_() {
        return this.pose == Pose.CROUCHING;
    }

    // isSpectator
    public boolean m_5833_() {
        return false;
    }

    // setGlowingTag
    public void m_146915_(boolean glowing) {
        this.glowingTag = glowing;
    }

    // isInvisible, setInvisible
    public boolean m_20145_() {
        return invisible;
    }

    // isFullyFrozen: freezing is not kept
    public boolean m_146890_() {
        return false;
    }

    // mayInteract
    public boolean m_142265_(Level level, BlockPos pos) {
        return true;
    }

    // gameEvent: no listener is kept
    public void m_146850_(net.minecraft.world.level.gameevent.GameEvent event) {
    }

    // isInvulnerable, setInvulnerable
    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    // isInvulnerableTo
    public boolean m_6673_(DamageSource source) {
        // Fire damage is recognised by its burning effect, and the creative-player exception to
        // invulnerability that Minecraft makes is absent.
        return this.m_213877_() || this.invulnerable && !source.m_269533_(DamageTypeTags.f_268738_)
                || source.m_269415_().f_268686_() == DamageEffects.BURNING && this.m_5825_();
    }

    // hurt
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }
        this.m_5834_();
        return false;
    }

    // markHurt
    protected void m_5834_() {
        this.f_19812_ = true;
    }

    // kill
    public void m_6074_() {
        this.m_142687_(RemovalReason.KILLED);
    }

    // isAlive
    public boolean m_6084_() {
        return !this.m_213877_();
    }

    // isAlliedTo
    public boolean m_7307_(Entity other) {
        return false;
    }

    // fireImmune
    public boolean m_5825_() {
        return type.m_20672_();
    }

    // isOnFire
    public boolean m_6060_() {
        return !this.m_5825_() && this.remainingFireTicks > 0;
    }

    // setSecondsOnFire
    public void m_20254_(int seconds) {
        // Fire protection does not shorten the time here as it does for living entities in
        // Minecraft.
        int ticks = seconds * 20;
        if (this.remainingFireTicks < ticks) {
            this.m_7311_(ticks);
        }
    }

    // setRemainingFireTicks, getRemainingFireTicks
    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    // clearFire
    public void m_20095_() {
        this.m_7311_(0);
    }

    // getAirSupply, setAirSupply, getMaxAirSupply
    public int m_20146_() {
        return airSupply;
    }

    public void m_20301_(int air) {
        this.airSupply = air;
    }

    public int m_6062_() {
        return 300;
    }

    // isPassenger: riding is not kept
    public boolean m_20159_() {
        return false;
    }

    // getArmorSlots
    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    // getMyRidingOffset
    public double m_6049_() {
        return 0.0;
    }

    // isFlapping
    protected boolean m_142039_() {
        return false;
    }

    // playSound: heard only
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    // playStepSound
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // checkFallDamage
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    // handleEntityEvent
    public void m_7822_(byte id) {
    }

    // playerTouch
    public void m_6123_(Player player) {
    }

    // startSeenByPlayer, stopSeenByPlayer
    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    // spawnAtLocation(ItemStack)
    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        return this.m_5552_(stack, 0.0F);
    }

    // spawnAtLocation(ItemStack, offsetY)
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float offsetY) {
        if (stack.m_41619_() || level.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + (double) offsetY, m_20189_(), stack);
        item.m_32060_();
        if (this.captureDrops != null) {
            this.captureDrops.add(item);
        } else {
            level.m_7967_(item);
        }
        return item;
    }

    // Forge: the drops being captured, or null
    @Nullable
    public Collection<ItemEntity> captureDrops() {
        return captureDrops;
    }

    // Forge: starts (non-null) or stops (null) capturing drops; returns the previous list
    public Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> value) {
        Collection<ItemEntity> old = this.captureDrops;
        this.captureDrops = value;
        return old;
    }

    // Forge: data kept with the entity across saves
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // getName
    @Override
    public Component m_7755_() {
        return customName != null ? customName : this.m_5677_();
    }

    // getTypeName
    protected Component m_5677_() {
        return type.m_20676_();
    }

    // getDisplayName
    @Override
    public Component m_5446_() {
        return this.m_7755_();
    }

    // getCustomName, setCustomName, hasCustomName
    @Nullable
    @Override
    public Component m_7770_() {
        return customName;
    }

    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    @Override
    public boolean m_8077_() {
        return customName != null;
    }

    // remove, discard, isRemoved
    public void m_142687_(RemovalReason reason) {
        // Only the reason is recorded; the level is not told and riders are not dismounted, unlike
        // Minecraft.
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public void m_146870_() {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    public final boolean m_213877_() {
        return removalReason != null;
    }

    // saveWithoutId
    public CompoundTag m_20240_(CompoundTag tag) {
        // Minecraft also writes fields such as fall distance, portal cooldown and passengers, and
        // saves the custom name as a JSON component rather than the plain text written below.
        tag.m_128365_("Pos", doubles(m_20185_(), m_20186_(), m_20189_()));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.m_128566_(yRot));
        rotation.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rotation);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128376_("Air", (short) airSupply);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (glowingTag) tag.m_128379_("Glowing", true);
        if (!tags.isEmpty()) {
            ListTag list = new ListTag();
            for (String s : tags) list.add(net.minecraft.nbt.StringTag.m_129297_(s));
            tag.m_128365_("Tags", list);
        }
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        this.m_7380_(tag);
        return tag;
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(DoubleTag.m_128500_(v));
        return list;
    }

    // load
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rotation = tag.m_128437_("Rotation", 5);
        // Motion is taken as stored; Minecraft zeroes any component above 10 in size and rejects
        // non-finite positions.
        if (motion.size() == 3) {
            this.m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        }
        if (rotation.size() == 2) {
            this.m_146922_(rotation.m_128775_(0));
            this.m_146926_(rotation.m_128775_(1));
        }
        if (pos.size() == 3) {
            this.m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), yRot, xRot);
        }
        this.remainingFireTicks = tag.m_128448_("Fire");
        if (tag.m_128441_("Air")) this.airSupply = tag.m_128448_("Air");
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) this.uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) this.customName = Component.m_237113_(tag.m_128461_("CustomName"));
        this.noGravity = tag.m_128471_("NoGravity");
        this.glowingTag = tag.m_128471_("Glowing");
        this.tags.clear();
        ListTag list = tag.m_128437_("Tags", 8);
        for (int i = 0; i < list.size(); i++) this.tags.add(list.m_128778_(i));
        if (tag.m_128441_("ForgeData")) this.persistentData = tag.m_128469_("ForgeData");
        this.m_7378_(tag);
    }

    /**
     * Only two of Minecraft's removal reasons; those for unloading and changing dimension are
     * absent.
     */
    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
