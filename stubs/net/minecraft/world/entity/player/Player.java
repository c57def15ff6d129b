// Stand-in for Minecraft's Player: name, inventory, abilities, cooldowns, food, experience and the fishing hook.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import javax.annotation.Nullable;
import java.util.OptionalInt;
import java.util.function.Predicate;

public abstract class Player extends LivingEntity {
    private final String name;
    // inventory
    private final Inventory f_36093_ = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    // containerMenu
    public AbstractContainerMenu f_36096_;
    // experienceLevel, totalExperience, experienceProgress
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;
    // fishing
    @Nullable
    public FishingHook f_36083_;
    // attackStrengthTicker
    protected int f_36109_;

    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    // createAttributes
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1F)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    // isSpectator, isCreative
    @Override
    public abstract boolean m_5833_();

    public abstract boolean m_7500_();

    @Override
    public void m_8119_() {
        super.m_8119_();
        ++this.f_36109_;
        this.cooldowns.m_41518_();
    }

    // isInvulnerableTo: creative invulnerability too
    @Override
    public boolean m_6673_(DamageSource source) {
        return super.m_6673_(source) || this.abilities.f_35934_ && !source.m_269533_(DamageTypeTags.f_268738_);
    }

    // closeContainer: the open menu is removed
    public void m_6915_() {
        if (this.f_36096_ != null) {
            this.f_36096_.m_6877_(this);
        }
        this.f_36096_ = null;
    }

    // awardStat: statistics are not kept
    public void m_36246_(Stat<?> stat) {
    }

    public void m_36220_(ResourceLocation stat) {
    }

    // openMenu: only a server player opens menus
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }

    // getProjectile: ammo in the hands, then in the inventory; creative players always have an arrow
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem bow)) {
            return ItemStack.f_41583_;
        }
        Predicate<ItemStack> ammo = bow.m_6437_();
        // Held stacks are tested with the weapon's full ammo test, unlike Minecraft, which uses
        // its held-projectile test for them, so there a crossbow also takes fireworks from a hand.
        if (ammo.test(this.m_21206_())) return this.m_21206_();
        if (ammo.test(this.m_21205_())) return this.m_21205_();
        for (int i = 0; i < this.f_36093_.m_6643_(); ++i) {
            ItemStack stack = this.f_36093_.m_8020_(i);
            if (ammo.test(stack)) return stack;
        }
        return this.abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
    }

    // eat: the food data takes the food too
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        this.foodData.m_38712_(stack.m_41720_(), stack);
        return super.m_5584_(level, stack);
    }

    // dropEquipment: the inventory falls unless keepInventory is on
    @Override
    protected void m_5907_() {
        if (!this.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            // Everything drops as it is, whereas Minecraft first destroys items carrying Curse of
            // Vanishing.
            this.f_36093_.m_36071_();
        }
    }

    // getName
    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    // getInventory, getAbilities, getCooldowns, getFoodData
    public Inventory m_150109_() {
        return this.f_36093_;
    }

    public Abilities m_150110_() {
        return this.abilities;
    }

    public ItemCooldowns m_36335_() {
        return this.cooldowns;
    }

    public FoodData m_36324_() {
        return this.foodData;
    }

    // canEat
    public boolean m_36391_(boolean canAlwaysEat) {
        return this.abilities.f_35934_ || canAlwaysEat || this.foodData.m_38721_();
    }

    // causeFoodExhaustion
    public void m_36399_(float exhaustion) {
        if (!this.abilities.f_35934_ && !this.m_9236_().f_46443_) {
            this.foodData.m_38703_(exhaustion);
        }
    }

    // getLuck
    public float m_36336_() {
        return (float) this.m_21133_(Attributes.f_22286_);
    }

    // getCurrentItemAttackStrengthDelay, getAttackStrengthScale, resetAttackStrengthTicker
    public float m_36333_() {
        return (float) (1.0 / this.m_21133_(Attributes.f_22283_) * 20.0);
    }

    public float m_36403_(float adjustTicks) {
        return Math.max(0.0F, Math.min(1.0F, ((float) this.f_36109_ + adjustTicks) / this.m_36333_()));
    }

    // resetAttackStrengthTicker
    public void m_36334_() {
        this.f_36109_ = 0;
    }

    // attack: Forge's attack event, then the damage scaled by the charge, which is reset before the target is hurt
    // (enchantment bonus, crits, knockback and sweeps are not rebuilt)
    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        float charge = this.m_36403_(0.5F);
        float damage = (float) this.m_21133_(Attributes.f_22281_) * (0.2F + charge * charge * 0.8F);
        this.m_36334_();
        // Any target is hurt here, whereas Minecraft first checks that the target is attackable
        // and lets the target skip the attack.
        target.m_6469_(this.m_269291_().m_269075_(this), damage);
    }

    // crit, magicCrit: particles only
    public void m_5704_(Entity target) {
    }

    // startAutoSpinAttack
    public void m_204079_(int ticks) {
        this.f_20938_ = ticks;
        if (!this.m_9236_().f_46443_) {
            // Minecraft also removes entities riding on the player's shoulders at this point, and
            // the stub does not.
            this.m_21155_(4, true);
        }
    }

    // giveExperienceLevels
    public void m_6749_(int levels) {
        this.f_36078_ += levels;
        if (this.f_36078_ < 0) {
            this.f_36078_ = 0;
            this.f_36080_ = 0.0F;
            this.f_36079_ = 0;
        }
    }

    // drop
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        return m_7197_(stack, false, includeThrower);
    }

    // drop: dropAround would only set the item's motion
    @Nullable
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrower) {
        if (stack.m_41619_()) return null;
        // The item is spawned at rest, whereas Minecraft gives it a velocity along the look
        // direction, or a random one when dropAround is set.
        ItemEntity item = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3, this.m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrower) item.m_32052_(this.m_20148_());
        this.m_9236_().m_7967_(item);
        return item;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return this.f_36093_.m_36056_();
        if (slot == EquipmentSlot.OFFHAND) return this.f_36093_.f_35976_.get(0);
        return this.f_36093_.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) this.f_36093_.f_35974_.set(this.f_36093_.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) this.f_36093_.f_35976_.set(0, stack);
        else this.f_36093_.f_35975_.set(slot.m_20749_(), stack);
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return this.f_36093_.f_35975_;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only the inventory, the selected slot and experience are written, and only these are
        // read back below, whereas Minecraft also saves abilities, food data, score and more.
        super.m_7380_(tag);
        tag.m_128365_("Inventory", this.f_36093_.m_36026_(new net.minecraft.nbt.ListTag()));
        tag.m_128405_("SelectedItemSlot", this.f_36093_.f_35977_);
        tag.m_128350_("XpP", this.f_36080_);
        tag.m_128405_("XpLevel", this.f_36078_);
        tag.m_128405_("XpTotal", this.f_36079_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_36093_.m_36035_(tag.m_128437_("Inventory", 10));
        this.f_36093_.f_35977_ = tag.m_128451_("SelectedItemSlot");
        this.f_36080_ = tag.m_128457_("XpP");
        this.f_36078_ = tag.m_128451_("XpLevel");
        this.f_36079_ = tag.m_128451_("XpTotal");
    }
}
