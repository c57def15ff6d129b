/*
 * A melee item that is charged by holding use and, once held for at least THROW_THRESHOLD_TIME,
 * acts on release in one of two ways chosen by the level from EnchantmentHelper.m_44932_. Above 0,
 * the player is launched along their look direction with a sound picked by that level. At 0, a
 * ThrownTitandent carrying the stack is spawned when level.f_46443_ is false. m_7203_ refuses to
 * start a use when the stack's m_41773_ is within one of m_41776_. The main-hand attribute
 * modifiers are built once in the constructor and returned by m_7167_. Hits and block breaks call
 * m_41622_, and the enchanting-table check judges enchantments by a new Items.f_42713_ stack.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.renderers.item.MKBItemRenderProperties;
import com.synoto.makit_better.entities.projectile.ThrownTitandent;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.jetbrains.annotations.NotNull;

public class TitandentItem extends Item implements Vanishable {
    /**
     * Elapsed time is m_8105_ (72000) minus the remaining duration, so releasing with 71993 left
     * (7 elapsed) does nothing and 71992 left (8 elapsed) acts.
     */
    public static final int THROW_THRESHOLD_TIME = 8;
    public static final float BASE_DAMAGE = 11.0F;
    /**
     * Used as the projectile speed for a plain throw and as the base of the launch speed when
     * enchanted.
     */
    public static final float SHOOT_POWER = 4.0F;

    /**
     * Immutable and shared by every stack of this item; m_7167_ returns it only for MAINHAND.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public TitandentItem(Item.Properties properties) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_,
                "Tool modifier", BASE_DAMAGE, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_,
                "Tool modifier", -2.8F, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public boolean m_6777_(BlockState blockState, Level level, BlockPos blockPos, Player player) {
        // Returns false only when m_7500_ is true for the player; block state and position are not
        // consulted.
        return !player.m_7500_();
    }

    @Override
    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(@NotNull ItemStack itemStack) {
        return 72000;
    }

    @Override
    public void m_5551_(@NotNull ItemStack itemStack, @NotNull Level level,
                        @NotNull LivingEntity livingEntity, int duration) {
        if (livingEntity instanceof final Player player) {
            final int useTime = this.m_8105_(itemStack) - duration;
            if (useTime >= THROW_THRESHOLD_TIME) {
                int enchantLevel = EnchantmentHelper.m_44932_(itemStack);
                if (enchantLevel > 0) {
                    // The 125 cooldown on the item is skipped when f_35937_ is set on the player's
                    // abilities or m_20071_ is true.
                    if (!player.m_150110_().f_35937_ && !player.m_20071_()) {
                        player.m_36335_().m_41524_(itemStack.m_41720_(), 125);
                    }
                    float yRot = player.m_146908_();
                    float xRot = player.m_146909_();
                    // At yaw 0 and pitch 0 this gives (0, 0, 1); at pitch -90 it gives (0, 1, 0).
                    float motionX = -Mth.m_14031_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
                    float motionY = -Mth.m_14031_(xRot * 0.017453292F);
                    float motionZ = Mth.m_14089_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
                    // The look vector is built from yaw and pitch in degrees times pi/180, then
                    // scaled to length speed. For example, at level 1 speed is 4 * 0.75 * 2/4 = 1.5, and
                    // at level 3 it is 3.0.
                    float len = Mth.m_14116_(motionX * motionX + motionY * motionY + motionZ * motionZ);
                    float speed = SHOOT_POWER * 0.75F * ((1.0F + enchantLevel) / 4.0F);
                    // Dividing by len makes the final length equal speed even if rounding left the
                    // look vector slightly off 1.
                    motionX *= speed / len;
                    motionY *= speed / len;
                    motionZ *= speed / len;
                    player.m_5997_(motionX, motionY, motionZ);
                    player.m_204079_(20);
                    // When m_20096_ is true, the player is first moved up by 1.2 via m_6478_ with
                    // MoverType.SELF.
                    if (player.m_20096_()) {
                        player.m_6478_(MoverType.SELF, new Vec3(0.0D, 1.2F, 0.0D));
                    }
                    SoundEvent soundEvent;
                    // Level 3 and above share one sound, level 2 has its own, and level 1 uses a
                    // third.
                    if (enchantLevel >= 3) {
                        soundEvent = SoundEvents.f_12519_;
                    } else if (enchantLevel == 2) {
                        soundEvent = SoundEvents.f_12518_;
                    } else {
                        soundEvent = SoundEvents.f_12517_;
                    }
                    level.m_6269_(null, player, soundEvent, SoundSource.PLAYERS, 1.0F, 1.0F);
                } else if (!level.f_46443_) {
                    itemStack.m_41622_(1, player, (someone) -> {
                        someone.m_21190_(livingEntity.m_7655_());
                    });
                    // This branch is only reached with enchantLevel at 0 or below, so only a
                    // negative level skips the spawn, and m_41622_ has already been called either
                    // way.
                    if (enchantLevel == 0) {
                        ThrownTitandent thrownTitandent = new ThrownTitandent(level, player, itemStack);
                        thrownTitandent.m_37251_(player, player.m_146909_(), player.m_146908_(),
                                0.0F, SHOOT_POWER + enchantLevel, 0.5F);
                        if (player.m_150110_().f_35937_) {
                            // For a player with f_35937_ set, pickup is CREATIVE_ONLY and the
                            // stack is left in the inventory; otherwise the stack is passed to
                            // m_36057_ on the inventory.
                            thrownTitandent.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        }
                        level.m_7967_(thrownTitandent);
                        level.m_6269_(null, thrownTitandent, SoundEvents.f_12520_,
                                SoundSource.PLAYERS, 1.0F, 1.6F);
                        if (!player.m_150110_().f_35937_) {
                            player.m_150109_().m_36057_(itemStack);
                        }
                    }
                }
                // Recorded for every release past the threshold, in both branches and on either
                // side.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // For example, with m_41776_ at 250, a stack with damage 249 is refused and one with 248
        // starts a use.
        if (itemStack.m_41773_() >= itemStack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemStack);
        } else {
            player.m_6672_(interactionHand);
            return InteractionResultHolder.m_19096_(itemStack);
        }
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack itemStack, @NotNull LivingEntity target,
                           @NotNull LivingEntity attacker) {
        // Each hit calls m_41622_ with 1, and the callback passes MAINHAND.
        itemStack.m_41622_(1, attacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    @Override
    public boolean m_6813_(@NotNull ItemStack itemStack, @NotNull Level level,
                           @NotNull BlockState blockState, @NotNull BlockPos blockPos,
                           @NotNull LivingEntity livingEntity) {
        // Blocks whose m_60800_ is 0.0 cost nothing; any other value costs 2.
        if (blockState.m_60800_(level, blockPos) != 0.0D) {
            itemStack.m_41622_(2, livingEntity, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(@NotNull ItemStack stack, @NotNull Enchantment enchantment) {
        // The check runs against a new Items.f_42713_ stack rather than stack, and f_44959_ is
        // accepted whatever that check returns.
        ItemStack triStack = new ItemStack(Items.f_42713_);
        return super.canApplyAtEnchantingTable(triStack, enchantment)
                || enchantment == Enchantments.f_44959_;
    }

    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to Item's modifiers.
        return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public int m_6473_() {
        return 1;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        // Supplies MKBItemRenderProperties; @OnlyIn limits this method to the client dist.
        consumer.accept(new MKBItemRenderProperties());
    }
}
