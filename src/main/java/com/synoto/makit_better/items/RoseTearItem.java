/*
 * Bow that accepts only rose arrows and, when a player releases it, fires a rose arrow with the
 * usual bow enchantment handling. Release runs in a fixed order: find ammo, let the Forge
 * arrow-loose event adjust or cancel the draw time, compute power, decide whether the arrow is
 * kept, spawn the projectile when level.f_46443_ is false, play the sound, then take ammo.
 * ROSE_ARROW_ONLY both limits ammo and backs the cast to RoseArrowItem. Holding the bow in the
 * main hand adds a speed modifier, and repairs accept rose gold ingots.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.init.MKBItems;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class RoseTearItem extends BowItem {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    /**
     * Built when the item is constructed, so MKBItems.ROSE_GOLD_INGOT.get() must succeed by then.
     */
    private final Ingredient ingredient = Ingredient.m_43929_(MKBItems.ROSE_GOLD_INGOT.get());
    /**
     * Matches only the ROSE_ARROW item and is returned by m_6437_ as this bow's ammo test.
     */
    public static final Predicate<ItemStack> ROSE_ARROW_ONLY = (itemStack) ->
            itemStack.m_150930_(MKBItems.ROSE_ARROW.get());

    public RoseTearItem(Properties props) {
        super(props);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        UUID uuid = UUID.fromString("2496E876-FE78-848F-285D-FFF8D0D5BF9E");
        // Applied only in MAINHAND, as m_7167_ shows. MULTIPLY_TOTAL with 0.05 scales f_22279_ by
        // 1.05.
        builder.put(Attributes.f_22279_, new AttributeModifier(uuid, "Move Speed", 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        this.defaultModifiers = builder.build();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> tip, @NotNull TooltipFlag flag) {
        super.m_7373_(itemStack, level, tip, flag);
        // Three gray lines keyed desc0, desc1 and desc2 follow the parent's tooltip, each needing
        // its own language entry.
        tip.add(Component.m_237115_(this.m_5524_() + ".desc0").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237115_(this.m_5524_() + ".desc1").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237115_(this.m_5524_() + ".desc2").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public void m_5551_(@NotNull ItemStack bow, @NotNull Level level, @NotNull LivingEntity entity, int timeLeft) {
        // Non-player users get nothing: the whole release is skipped.
        if (entity instanceof Player player) {
            // freeArrow is true when the player's abilities flag f_35937_ is set or the bow has
            // Enchantments.f_44952_. It lets a shot fire even when no ammo is found.
            boolean freeArrow = player.m_150110_().f_35937_ || EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44952_, bow) > 0;
            ItemStack itemstack = player.m_6298_(bow);

            // Ticks held is the use duration minus the ticks left. For example, if m_8105_ gives
            // 72000 and timeLeft is 71980, drawTime is 20.
            int drawTime = m_8105_(bow) - timeLeft;
            // Listeners of the Forge event may change the draw time. A negative result means the
            // shot was cancelled, which the next line checks.
            drawTime = ForgeEventFactory.onArrowLoose(bow, level, player, drawTime, !itemstack.m_41619_() || freeArrow);
            if (drawTime < 0) return;

            if (!itemstack.m_41619_() || freeArrow) {
                // With no ammo but freeArrow, a new one-item ROSE_ARROW stack is used, so the
                // later checks and casts see a rose arrow.
                if (itemstack.m_41619_())
                    itemstack = new ItemStack(MKBItems.ROSE_ARROW.get());

                // m_40661_ turns draw time into power. A result under 0.1 ends the release before
                // any sound, ammo use or statistic.
                float power = m_40661_(drawTime);
                if (power < 0.1D) return;

                // Rose arrows are kept with Infinity, or by a 34% chance otherwise
                boolean arrowKept = itemstack.m_41720_() == MKBItems.ROSE_ARROW.get() &&
                        (
                                ((RoseArrowItem) itemstack.m_41720_()).isInfinite(itemstack, bow, player)
                                        || Math.random() < 0.34
                        );
                // Only the projectile creation and bow damage are gated here. The sound, ammo use
                // and statistic below run on both sides.
                if (!level.f_46443_) {
                    // This falls back to ROSE_ARROW when the found stack holds some other item, so
                    // m_6394_ is always called on a RoseArrowItem.
                    RoseArrowItem arrowItem = (RoseArrowItem)
                            (itemstack.m_41720_() instanceof RoseArrowItem ? itemstack.m_41720_() : MKBItems.ROSE_ARROW.get());
                    AbstractArrow abstractarrow = arrowItem.m_6394_(level, itemstack, player);

                    // customArrow is the bow hook that may return a different arrow, so every
                    // later call acts on its result.
                    abstractarrow = customArrow(abstractarrow);
                    // The speed factor is power * 3.6, so 3.6 at power 1.0 and 1.8 at 0.5, with
                    // 0.75 as the last argument.
                    abstractarrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.6F, 0.75F);

                    // Only an exact power of 1.0 calls m_36762_(true). Any weaker draw leaves it
                    // unset.
                    if (power == 1.0F) abstractarrow.m_36762_(true);

                    int powerLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, bow);
                    // Power level n adds n*0.5+2 damage, for example level 2 adds 3.
                    if (powerLevel > 0) abstractarrow.m_36781_(abstractarrow.m_36789_() + powerLevel * 0.5D + 2.0D);

                    // The bow's Enchantments.f_44989_ level is passed straight to m_36735_ when it
                    // is above zero.
                    int punchLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, bow);
                    if (punchLevel > 0) abstractarrow.m_36735_(punchLevel);

                    // Any level of Enchantments.f_44990_ gives the same m_20254_(8), whatever the
                    // level.
                    if (EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, bow) > 0)
                        abstractarrow.m_20254_(8);

                    // The bow loses 1 durability per fired shot, and the lambda hands the player's
                    // m_7655_ hand to m_21190_.
                    bow.m_41622_(1, player, (p) -> p.m_21190_(player.m_7655_()));

                    // A kept arrow, or a shot while f_35937_ is set, gets pickup CREATIVE_ONLY, so
                    // the arrow left in the inventory is not collected a second time.
                    if (arrowKept || player.m_150110_().f_35937_)
                        abstractarrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    level.m_7967_(abstractarrow);
                }

                // Pitch falls with a random float and rises with power. With a random of 0.5 and
                // power 1.0, that is 1.2 / 1.4 + 0.6 ≈ 1.457.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11687_, SoundSource.PLAYERS,
                        1.0F, 1.2F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.6F);

                // A stack made for freeArrow is never shrunk. With f_35937_ set this check skips
                // it, and with the enchantment isInfinite makes arrowKept true.
                if (!arrowKept && !player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                    // An emptied stack is passed to m_36057_ on the player's inventory.
                    if (itemstack.m_41619_()) player.m_150109_().m_36057_(itemstack);
                }

                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    @Override
    public @NotNull Predicate<ItemStack> m_6437_() {
        return ROSE_ARROW_ONLY;
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        // Only stacks matching the rose gold ingot ingredient count as repair material. The
        // damaged stack is not checked.
        return this.ingredient.test(repair);
    }
}
