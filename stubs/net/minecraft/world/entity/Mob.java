// Stand-in for Minecraft's Mob: goal selectors (kept, not run), target, controls, navigation, equipment and drop chances.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import javax.annotation.Nullable;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class Mob extends LivingEntity implements Targeting {
    // goalSelector, targetSelector
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    // lookControl, moveControl, navigation
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected PathNavigation f_21344_;
    // xpReward
    protected int f_21364_;
    // handDropChances, armorDropChances
    protected final float[] f_21347_ = new float[2];
    protected final float[] f_21348_ = new float[4];
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private final Sensing sensing;
    @Nullable
    private LivingEntity target;
    private boolean canPickUpLoot;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        Arrays.fill(this.f_21348_, 0.085F);
        Arrays.fill(this.f_21347_, 0.085F);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    // createMobAttributes
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    // checkMobSpawnRules: from a spawner, or over a solid block
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return spawnType == MobSpawnType.SPAWNER || level.m_8055_(pos.m_7495_()).m_60815_();
    }

    // registerGoals
    protected void m_8099_() {
    }

    // createNavigation
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    // getNavigation, getMoveControl, getLookControl, getSensing
    public PathNavigation m_21573_() {
        return this.f_21344_;
    }

    public MoveControl m_21566_() {
        return this.f_21342_;
    }

    public LookControl m_21563_() {
        return this.f_21365_;
    }

    public Sensing m_21574_() {
        return this.sensing;
    }

    // getTarget, setTarget
    @Nullable
    @Override
    public LivingEntity m_5448_() {
        return this.target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    // setAggressive
    public void m_21561_(boolean aggressive) {
    }

    // setCanPickUpLoot, wantsToPickUp
    public void m_21553_(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public boolean m_7243_(ItemStack stack) {
        return true;
    }

    // isEffectiveAi
    public boolean m_21515_() {
        // Only the client side is checked here; Minecraft's Mob also returns false while the mob
        // has NoAI set.
        return !this.m_9236_().f_46443_;
    }

    // isLeashed: leashes are not kept
    public boolean m_21523_() {
        // Always false in this stub, whereas Minecraft's Mob is leashed while it has a leash
        // holder.
        return false;
    }

    // shouldStayCloseToLeashHolder
    protected boolean m_213814_() {
        return true;
    }

    // setPathfindingMalus
    public void m_21441_(BlockPathTypes type, float malus) {
        this.pathfindingMalus.put(type, malus);
    }

    // getMaxHeadXRot
    public int m_8132_() {
        return 40;
    }

    // lookAt: turns toward the entity by at most the given steps
    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        double dy = entity instanceof LivingEntity living ? living.m_20188_() - this.m_20188_()
                : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0 - this.m_20188_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        float pitch = (float) (-(Math.atan2(dy, horizontal) * (180.0 / Math.PI)));
        this.m_146926_(rotlerp(this.m_146909_(), pitch, maxXRotIncrease));
        this.m_146922_(rotlerp(this.m_146908_(), yaw, maxYRotIncrease));
    }

    private static float rotlerp(float from, float to, float max) {
        float delta = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, delta));
    }

    // getAmbientSound
    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    // mobInteract
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // finalizeSpawn
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Only passes spawnData through; Minecraft's Mob also adds a random follow-range bonus and
        // may make the mob left-handed.
        return spawnData;
    }

    // populateDefaultEquipmentSlots: no random armour is handed out
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    // doHurtTarget: attack damage plus the weapon's bonus, then knockback
    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        // Only the attribute is read; Minecraft's Mob also adds the knockback enchantment bonus
        // and sets the target on fire for Fire Aspect.
        float knockback = (float) this.m_21133_(Attributes.f_22282_);
        if (target instanceof LivingEntity living) {
            damage += EnchantmentHelper.m_44833_(this.m_21205_(), living.m_6336_());
        }
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        // On a hit this stub skips what Minecraft's Mob also does: enchantment after-effects and
        // recording the last hurt mob.
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                living.m_147240_(knockback * 0.5F, Math.sin(this.m_146908_() * (Math.PI / 180F)), -Math.cos(this.m_146908_() * (Math.PI / 180F)));
                this.m_20334_(this.m_20184_().f_82479_ * 0.6, this.m_20184_().f_82480_, this.m_20184_().f_82481_ * 0.6);
            }
        }
        return hurt;
    }

    // getItemBySlot, setItemSlot, getArmorSlots
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
            handItems[slot.m_20749_()] = stack;
        } else {
            armorItems[slot.m_20749_()] = stack;
        }
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return List.of(armorItems);
    }

    // getEquipmentDropChance
    protected float m_21519_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21347_[slot.m_20749_()] : f_21348_[slot.m_20749_()];
    }

    // dropCustomDeathLoot: equipment falls by its drop chance (always above 1.0, else only when recently hit)
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.m_6844_(slot);
            float chance = this.m_21519_(slot);
            boolean always = chance > 1.0F;
            // Unlike Minecraft's Mob, Curse of Vanishing items are not skipped, and drops with
            // chance 1.0 or less keep full durability.
            if (!stack.m_41619_() && (recentlyHit || always)
                    && Math.max(this.f_19796_.m_188501_() - (float) looting * 0.01F, 0.0F) < chance) {
                this.m_19983_(stack);
                this.m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only loot pickup and equipment are saved; Minecraft's Mob also writes drop chances,
        // persistence, leash, left-handedness and NoAI.
        tag.m_128379_("CanPickUpLoot", this.canPickUpLoot);
        tag.m_128365_("ArmorItems", saveItems(armorItems));
        tag.m_128365_("HandItems", saveItems(handItems));
    }

    private static ListTag saveItems(ItemStack[] items) {
        ListTag list = new ListTag();
        for (ItemStack stack : items) {
            CompoundTag item = new CompoundTag();
            if (!stack.m_41619_()) stack.m_41739_(item);
            list.add(item);
        }
        return list;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("CanPickUpLoot", 1)) this.canPickUpLoot = tag.m_128471_("CanPickUpLoot");
        loadItems(tag.m_128437_("ArmorItems", 10), armorItems);
        loadItems(tag.m_128437_("HandItems", 10), handItems);
    }

    private static void loadItems(ListTag list, ItemStack[] items) {
        // Slots past the saved list's end keep their current item here, whereas Minecraft's Mob
        // empties them.
        for (int i = 0; i < items.length && i < list.size(); i++) {
            items[i] = ItemStack.m_41712_(list.m_128728_(i));
        }
    }
}
