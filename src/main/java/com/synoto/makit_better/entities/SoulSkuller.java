/*
 * Skeleton-based monster that is equipped with the Items.f_42411_ item and fires SoulBoneArrow
 * instead of plain arrows. Its successful melee hits curse living targets with Curse of
 * Resentment, and it cannot receive that curse itself. Spawning is refused on peaceful difficulty.
 * Once per life it swaps to Items.f_42420_ and gains a 600-tick effect; this happens when its
 * health is at or below 40%, it still holds the original item and its target is closer than 4. The
 * weaponSwap flag keeps the swap from repeating.
 */
package com.synoto.makit_better.entities;

import com.synoto.makit_better.effects.CurseOfResentmentEffect;
import com.synoto.makit_better.entities.projectile.SoulBoneArrow;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class SoulSkuller extends AbstractSkeleton {
    /**
     * Starts true and is cleared by the single weapon swap in m_8119_.
     */
    private boolean weaponSwap = true;

    public SoulSkuller(EntityType<? extends SoulSkuller> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Monster's shared attribute set and overrides three values: 0.25, 25 and 3.
     */
    public static AttributeSupplier.Builder registerEntityAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22276_, 25)
                .m_22268_(Attributes.f_22281_, 3);
    }

    /**
     * Both the difficulty veto and Monster's m_217057_ check must pass.
     */
    public static boolean canSpawn(EntityType<? extends Monster> entityType, ServerLevelAccessor level, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        return level.m_46791_() != Difficulty.PEACEFUL && m_217057_(entityType, level, mobSpawnType, blockPos, randomSource);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Below 40% health with a target in melee range, swap the bow for a sword once
        if (this.m_21223_() <= this.m_21233_() * 0.4 && this.m_21205_().m_41720_() == Items.f_42411_ && weaponSwap) {
            // With no target the swap is skipped, but weaponSwap stays set, so it is retried on
            // later ticks while health stays low.
            if (this.m_271686_() != null && this.m_271686_().m_20182_().m_82554_(this.m_20182_()) < 4) {
                // The flag is cleared before the swap, and the held item then stops matching, so
                // the low-health condition cannot trigger again.
                weaponSwap = false;
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42420_));
                MobEffectInstance mobeffectinstance = new MobEffectInstance(MobEffects.f_19596_, 600, 0);
                m_7292_(mobeffectinstance);
            }
        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Curses only when the base attack succeeds and the target is living;
        // applyEffect(livingEntity, 2, 15) gives a clean target amplifier 1 and 400 ticks. The
        // second hit raises it to 3 and the third to 5, where the curse begins its countdown.
        if (super.m_7327_(pEntity) && pEntity instanceof LivingEntity livingEntity) {
            CurseOfResentmentEffect.applyEffect(livingEntity, 2, 15);
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        super.m_213945_(pRandom, pDifficulty);
        // Runs after the parent's equipment roll, so this item always ends up in the main hand and
        // overwrites whatever the parent chose.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
    }

    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        // Returns 1.6 for every pose and size.
        return 1.6F;
    }

    @Override
    protected SoundEvent m_7515_() {
        return MKBSounds.SOUL_SKULLER_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return MKBSounds.SOUL_SKULLER_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return MKBSounds.SOUL_SKULLER_DEATH.get();
    }

    @Override
    protected SoundEvent m_7878_() {
        return MKBSounds.SOUL_SKULLER_STEP.get();
    }

    @Override
    protected AbstractArrow m_7932_(ItemStack pArrowStack, float pDistanceFactor) {
        // The parent builds the arrow from the stack first; only a plain Arrow result is replaced
        // by a new SoulBoneArrow owned by this mob, and other AbstractArrow types pass through
        // unchanged.
        AbstractArrow abstractarrow = super.m_7932_(pArrowStack, pDistanceFactor);
        if (abstractarrow instanceof Arrow) {
            abstractarrow = new SoulBoneArrow(this.m_9236_(), this);
        }
        return abstractarrow;
    }

    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        // Answers false for CURSE_OF_RESENTMENT, so its own melee curse can never apply to it;
        // every other effect is left to the parent.
        return pEffectInstance.m_19544_() != MKBEffects.CURSE_OF_RESENTMENT.get() && super.m_7301_(pEffectInstance);
    }
}
