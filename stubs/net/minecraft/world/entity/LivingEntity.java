// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hurt/heal/die, item use; no AI or physics.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import com.mojang.datafixers.util.Pair;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    private static final TagKey<DamageType> BYPASSES_ARMOR = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_armor"));
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new HashMap<>(); // activeEffects
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    // yBodyRot, yBodyRotO, yHeadRot, yHeadRotO
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    // hurtTime, hurtDuration, deathTime
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    // dead
    protected boolean f_20890_;
    // lastHurt
    protected float f_20898_;
    // autoSpinAttackTicks
    protected int f_20938_;
    // useItem, useItemRemaining
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private byte livingEntityFlags;
    private float speed;
    private float attackAnim;
    private float swimAmount;
    private float swimAmountO;
    @Nullable
    private LivingEntity lastHurtByMob;
    // lastHurtByPlayerTime
    protected int f_20889_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
        this.f_20885_ = this.m_146908_();
    }

    // createLivingAttributes
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_)
                .m_22266_(ForgeMod.SWIM_SPEED.get());
    }

    @Override
    protected void m_8097_() {
    }

    // getEyeHeight(Pose, EntityDimensions): the standing eye height
    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        // Every pose here uses the standing eye height, unlike the game, where the sleeping pose
        // gives a fixed eye height of 0.2.
        return this.m_6431_(pose, dimensions);
    }

    // getStandingEyeHeight
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return super.m_6380_(pose, dimensions);
    }

    // tick: Forge's LivingTickEvent, equipment modifiers, then aiStep
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            this.detectEquipmentUpdates();
        }
        if (this.m_6117_()) {
            this.updateUsingItem();
        }
        this.m_8107_();
        this.swimAmountO = this.swimAmount;
        this.swimAmount = this.m_6069_() ? Math.min(1.0F, this.swimAmount + 0.09F) : Math.max(0.0F, this.swimAmount - 0.09F);
        this.f_20884_ = this.f_20883_;
        this.f_20886_ = this.f_20885_;
    }

    // baseTick: hurt and invulnerable time, effects, death
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_20916_ > 0) --this.f_20916_;
        if (this.f_19802_ > 0) --this.f_19802_;
        if (this.f_20889_ > 0) --this.f_20889_;
        if (this.m_21224_()) {
            this.tickDeath();
        }
        this.m_21217_();
    }

    private void tickDeath() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().f_46443_ && !this.m_213877_()) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    // aiStep
    public void m_8107_() {
        if (this.f_20938_ > 0) {
            --this.f_20938_;
            if (this.f_20938_ == 0) this.m_21155_(4, false);
        }
    }

    private void updateUsingItem() {
        if (this.f_20936_ > 0) this.f_20935_.m_41720_().m_5929_(this.m_9236_(), this, this.f_20935_, this.f_20936_); // onUseTick
        if (--this.f_20936_ == 0 && !this.m_9236_().f_46443_) {
            ItemStack result = this.f_20935_.m_41671_(this.m_9236_(), this);
            this.m_21008_(this.usedHand, result);
            this.m_5810_();
        }
    }

    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = this.m_6844_(slot);
            // Unlike the game, no Forge LivingEquipmentChangeEvent is posted and onEquipItem is
            // not called when a slot changes.
            if (!ItemStack.m_41728_(now, old)) {
                if (!old.m_41619_()) this.attributes.m_22161_(old.m_41638_(slot));
                if (!now.m_41619_()) this.attributes.m_22178_(now.m_41638_(slot));
                lastEquipment.put(slot, now.m_41777_());
            }
        }
    }

    // getAttributes, getAttribute, getAttributeValue
    public AttributeMap m_21204_() {
        return attributes;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    // getArmorValue
    public int m_21230_() {
        return (int) Math.floor(this.m_21133_(Attributes.f_22284_));
    }

    // getHealth, setHealth, getMaxHealth
    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
    }

    public final float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    // heal
    public void m_5634_(float amount) {
        float current = this.m_21223_();
        // Forge's LivingHealEvent is not posted here, so no listener can cancel or change the
        // amount as it can in the game.
        if (current > 0.0F) {
            this.m_21153_(current + amount);
        }
    }

    // isDeadOrDying
    public boolean m_21224_() {
        return this.m_21223_() <= 0.0F;
    }

    // isAlive
    @Override
    public boolean m_6084_() {
        return !this.m_213877_() && this.m_21223_() > 0.0F;
    }

    // getMobType
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // getRandom
    @Override
    public net.minecraft.util.RandomSource m_217043_() {
        return this.f_19796_;
    }

    // hurt: Forge's attack event, shield, invulnerability window, armour and resistance, Forge's hurt/damage events, death
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (this.m_6673_(source) || this.m_9236_().f_46443_ || this.m_21224_()) return false;
        if (source.m_269415_().f_268686_() == DamageEffects.BURNING && this.m_21023_(MobEffects.f_19607_)) return false;
        boolean blocked = false;
        if (amount > 0.0F && this.isDamageSourceBlocked(source)) {
            ShieldBlockEvent event = new ShieldBlockEvent(this, source, amount);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                amount -= event.getBlockedDamage();
                blocked = amount <= 0.0F;
            }
        }
        boolean fresh = true;
        if ((float) this.f_19802_ > 10.0F) {
            if (amount <= this.f_20898_) return false;
            this.m_6475_(source, amount - this.f_20898_);
            this.f_20898_ = amount;
            fresh = false;
        } else {
            this.f_20898_ = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = this.f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            this.m_6703_(living);
        }
        if (attacker instanceof Player player) {
            this.f_20889_ = 100;
        }
        if (fresh) {
            if (!blocked) this.m_5834_();
            if (attacker != null) {
                double dx = attacker.m_20185_() - this.m_20185_();
                double dz = attacker.m_20189_() - this.m_20189_();
                // When attacker and target stand on almost the same spot, the game picks a small
                // random direction for the knockback; this stub applies no knockback at all.
                if (dx * dx + dz * dz >= 1.0E-4) this.m_147240_(0.4, dx, dz);
            }
        }
        if (this.m_21224_()) {
            this.m_6667_(source);
        }
        return !blocked;
    }

    // isDamageSourceBlocked: a raised shield facing the source
    public boolean isDamageSourceBlocked(DamageSource source) {
        Entity direct = source.m_7640_();
        boolean piercing = direct instanceof AbstractArrow arrow && arrow.m_36796_() > 0;
        Vec3 from = source.m_7270_();
        if (this.m_21254_() && !piercing && from != null) {
            Vec3 view = this.m_20252_(1.0F);
            Vec3 to = this.m_20182_().m_82546_(from).m_82541_();
            return to.f_82479_ * view.f_82479_ + to.f_82481_ * view.f_82481_ < 0.0;
        }
        return false;
    }

    // actuallyHurt
    protected void m_6475_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0.0F) return;
        // Absorption is not drained first here, unlike the game, where actuallyHurt takes damage
        // from the absorption amount before health.
        amount = this.m_21161_(source, amount);
        amount = this.m_6515_(source, amount);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        if (amount != 0.0F) {
            this.m_21153_(this.m_21223_() - amount);
        }
    }

    // getDamageAfterArmorAbsorb
    protected float m_21161_(DamageSource source, float amount) {
        if (source.m_269533_(BYPASSES_ARMOR)) return amount;
        // The game's version also wears down the worn armour by the incoming damage; this one
        // leaves the items untouched.
        float armor = (float) this.m_21230_();
        float toughness = (float) this.m_21133_(Attributes.f_22285_);
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
        return amount * (1.0F - f1 / 25.0F);
    }

    // getDamageAfterMagicAbsorb: Resistance
    protected float m_6515_(DamageSource source, float amount) {
        // Enchantment protection, which the game applies after Resistance, is left out here.
        if (this.m_21023_(MobEffects.f_19606_) && !source.m_269533_(DamageTypeTags.f_268738_)) {
            int reduce = (this.m_21124_(MobEffects.f_19606_).m_19564_() + 1) * 5;
            amount = Math.max(amount * (25 - reduce) / 25.0F, 0.0F);
        }
        return amount;
    }

    // knockback
    public void m_147240_(double strength, double x, double z) {
        // Forge's LivingKnockBackEvent, which can cancel the knockback or change its strength in
        // the game, is not posted here.
        strength *= 1.0 - this.m_21133_(Attributes.f_22278_);
        if (strength > 0.0) {
            Vec3 motion = this.m_20184_();
            Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
            this.m_20334_(motion.f_82479_ / 2.0 - push.f_82479_,
                    this.m_20096_() ? Math.min(0.4, motion.f_82480_ / 2.0 + strength) : motion.f_82480_,
                    motion.f_82481_ / 2.0 - push.f_82481_);
        }
    }

    // die: Forge's death event, then the death loot
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (!this.m_213877_() && !this.f_20890_) {
            this.f_20890_ = true;
            if (!this.m_9236_().f_46443_) {
                this.m_6668_(source);
            }
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_20124_(Pose.DYING);
        }
    }

    // dropAllDeathLoot
    protected void m_6668_(DamageSource source) {
        // Unlike the game, no loot table is rolled, no experience is dropped, looting is fixed at
        // 0, and Forge's LivingDropsEvent is not posted before the captured items are spawned.
        this.captureDrops(new ArrayList<>());
        boolean recentlyHit = this.f_20889_ > 0;
        this.m_7472_(source, 0, recentlyHit);
        this.m_5907_();
        Collection<ItemEntity> drops = this.captureDrops(null);
        drops.forEach(item -> this.m_9236_().m_7967_(item));
    }

    // dropEquipment
    protected void m_5907_() {
    }

    // dropCustomDeathLoot
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    // getLootTable: entities/<type path> in the type's namespace
    public ResourceLocation m_5743_() {
        ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(this.m_6095_());
        return key == null ? null : new ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_());
    }

    // getLootTableSeed
    public long m_287233_() {
        return 0L;
    }

    // getLastHurtByMob, setLastHurtByMob, getLastAttacker
    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
    }

    @Nullable
    public LivingEntity m_271686_() {
        return lastHurtByMob;
    }

    // canBeAffected
    public boolean m_7301_(MobEffectInstance instance) {
        // Forge's MobEffectEvent.Applicable is not posted, and only one effect is refused for the
        // undead here, whereas the game refuses both regeneration and poison for them.
        if (this.m_6336_() == MobType.f_21641_) {
            MobEffect effect = instance.m_19544_();
            return effect != MobEffects.f_19605_;
        }
        return true;
    }

    // addEffect
    public boolean m_7292_(MobEffectInstance instance) {
        return this.m_147207_(instance, null);
    }

    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!this.m_7301_(instance)) return false;
        MobEffectInstance old = f_20945_.get(instance.m_19544_());
        if (old == null) {
            f_20945_.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6385_(this, this.attributes, instance.m_19564_());
            return true;
        }
        if (old.m_19558_(instance)) {
            old.m_19544_().m_6386_(this, this.attributes, old.m_19564_());
            old.m_19544_().m_6385_(this, this.attributes, old.m_19564_());
            return true;
        }
        return false;
    }

    // hasEffect, getEffect, getActiveEffects
    public boolean m_21023_(MobEffect effect) {
        return f_20945_.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return f_20945_.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return f_20945_.values();
    }

    // removeEffectNoUpdate
    @Nullable
    public MobEffectInstance m_6234_(@Nullable MobEffect effect) {
        return f_20945_.remove(effect);
    }

    // removeEffect
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = this.m_6234_(effect);
        if (removed != null) {
            effect.m_6386_(this, this.attributes, removed.m_19564_());
            return true;
        }
        return false;
    }

    // removeAllEffects
    public boolean m_21219_() {
        if (this.m_9236_().f_46443_) return false;
        boolean any = !f_20945_.isEmpty();
        for (MobEffect effect : List.copyOf(f_20945_.keySet())) this.m_21195_(effect);
        return any;
    }

    // tickEffects: each effect applies and counts down; ended ones are removed on the server. An effect that
    // changes the effect map while it is iterated ends this tick's pass, as in the game.
    protected void m_21217_() {
        try {
            for (Map.Entry<MobEffect, MobEffectInstance> entry : List.copyOf(f_20945_.entrySet())) {
                MobEffectInstance instance = entry.getValue();
                if (f_20945_.get(entry.getKey()) != instance) continue;
                if (!instance.m_19552_(this, () -> {})) {
                    if (!this.m_9236_().f_46443_ && f_20945_.get(entry.getKey()) == instance) {
                        f_20945_.remove(entry.getKey());
                        entry.getKey().m_6386_(this, this.attributes, instance.m_19564_());
                    }
                }
            }
        } catch (ConcurrentModificationException ignored) {
        }
    }

    // getItemBySlot, setItemSlot, getArmorSlots
    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    @Override
    public abstract Iterable<ItemStack> m_6168_();

    // hasItemInSlot
    public boolean m_21033_(EquipmentSlot slot) {
        return !this.m_6844_(slot).m_41619_();
    }

    // getMainHandItem, getOffhandItem
    public ItemStack m_21205_() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    // isHolding
    public boolean m_21055_(Item item) {
        return this.m_21205_().m_150930_(item) || this.m_21206_().m_150930_(item);
    }

    // getItemInHand, setItemInHand
    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    // onEquipItem: heard only
    public void m_238392_(EquipmentSlot slot, ItemStack oldItem, ItemStack newItem) {
    }

    // getEatingSound
    public SoundEvent m_7866_(ItemStack stack) {
        return SoundEvents.f_11912_;
    }

    // eat: food effects roll, and the stack shrinks unless a creative player eats it
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41614_()) {
            FoodProperties food = stack.m_41720_().m_41473_();
            if (food != null && !level.f_46443_) {
                for (Pair<MobEffectInstance, Float> effect : food.m_38749_()) {
                    if (effect.getFirst() != null && level.f_46441_.m_188501_() < effect.getSecond()) {
                        this.m_7292_(new MobEffectInstance(effect.getFirst()));
                    }
                }
            }
            if (!(this instanceof Player player) || !player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    // broadcastBreakEvent: heard and seen only
    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_21190_(InteractionHand hand) {
    }

    // startUsingItem
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = this.m_21120_(hand);
        // Forge's item-use start event, which can cancel the use or change its duration in the
        // game, is not posted; updateUsingItem likewise posts no tick or finish event.
        if (!stack.m_41619_() && !this.m_6117_()) {
            this.f_20935_ = stack;
            this.f_20936_ = stack.m_41779_();
            this.usedHand = hand;
        }
    }

    // isUsingItem, getUseItem, getUsedItemHand, getUseItemRemainingTicks
    public boolean m_6117_() {
        return !this.f_20935_.m_41619_();
    }

    public ItemStack m_21211_() {
        return this.f_20935_;
    }

    public InteractionHand m_7655_() {
        return this.usedHand;
    }

    public int m_21212_() {
        return this.f_20936_;
    }

    // stopUsingItem
    public void m_5810_() {
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
    }

    // isBlocking
    public boolean m_21254_() {
        if (this.m_6117_() && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
            return this.f_20935_.m_41779_() - this.f_20936_ >= 5;
        }
        return false;
    }

    // isFallFlying
    public boolean m_21255_() {
        // This is always false here; the game reads it from the shared entity flags, so fall
        // flying is never reported.
        return false;
    }

    // setLivingEntityFlag
    protected void m_21155_(int flag, boolean value) {
        this.livingEntityFlags = (byte) (value ? livingEntityFlags | flag : livingEntityFlags & ~flag);
    }

    // isAutoSpinAttack
    public boolean m_21209_() {
        return (this.livingEntityFlags & 4) != 0;
    }

    // getAttackAnim
    public float m_21324_(float partialTick) {
        // The partial tick is ignored and the stored value is returned, whereas the game
        // interpolates between the previous and current attack animation.
        return attackAnim;
    }

    // getSwimAmount
    public float m_20998_(float partialTick) {
        return this.swimAmountO + (this.swimAmount - this.swimAmountO) * partialTick;
    }

    // getJumpBoostPower
    public float m_285755_() {
        return this.m_21023_(MobEffects.f_19603_) ? 0.1F * (float) (this.m_21124_(MobEffects.f_19603_).m_19564_() + 1) : 0.0F;
    }

    // getSpeed, setSpeed, setZza, setXxa
    public float m_6113_() {
        return speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public void m_21564_(float zza) {
    }

    public void m_21570_(float xxa) {
    }

    // getYHeadRot
    @Override
    public float m_6080_() {
        return this.f_20885_;
    }

    // isPickable
    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    // isPushable
    @Override
    public boolean m_6094_() {
        return this.m_6084_() && !this.m_5833_();
    }

    // hasLineOfSight: no block that occludes between the eyes
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != this.m_9236_()) return false;
        Vec3 from = this.m_146892_();
        Vec3 to = other.m_146892_();
        if (to.m_82554_(from) > 128.0) return false;
        Vec3 step = to.m_82546_(from);
        // The game ray-casts against block collision shapes; this stub instead samples about four
        // points per block of distance and checks each block for occlusion, so a thin gap or
        // corner can be judged differently.
        int n = (int) Math.ceil(step.m_82553_() * 4.0);
        for (int i = 1; i < n; i++) {
            Vec3 p = from.m_82549_(step.m_82490_((double) i / n));
            if (this.m_9236_().m_8055_(net.minecraft.core.BlockPos.m_274446_(p)).m_60815_()) return false;
        }
        return true;
    }

    // getHurtSound, getDeathSound, getSoundVolume
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        // This returns null, whereas the game's default is the generic hurt sound; the death sound
        // below likewise returns null instead of the generic death sound.
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only health, hurt time and death time are saved; the game also writes attributes, active
        // effects, absorption and more, which this stub neither writes nor reads.
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128376_("HurtTime", (short) this.f_20916_);
        tag.m_128376_("DeathTime", (short) this.f_20919_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) this.m_21153_(tag.m_128457_("Health"));
        this.f_20916_ = tag.m_128448_("HurtTime");
        this.f_20919_ = tag.m_128448_("DeathTime");
    }
}
