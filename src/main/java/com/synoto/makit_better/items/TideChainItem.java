/*
 * A prismarine-tier sword that is also charged by holding use and, at full power, released to
 * launch three PrismarineFragment projectiles. m_7203_ starts a charge only when canBeThrown
 * allows it, m_5929_ plays a one-time sound once the charge reaches full power, and m_5551_ fires
 * the fragments. The stack's tag is the state these methods share: ChainOutCount blocks a new
 * throw while chains are out, and ChargedSoundPlayed limits the charged sound to once per charge.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.projectile.PrismarineFragment;
import com.synoto.makit_better.init.MKBSounds;
import com.synoto.makit_better.items.properities.MKBItemTiers;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.NotNull;

public class TideChainItem extends SwordItem {
    /**
     * Every instance uses the fixed PRISMARINE tier; only the damage and speed modifiers vary.
     */
    public TideChainItem(int dmgModifier, float spdModifier, Item.Properties properties) {
        super(MKBItemTiers.PRISMARINE, dmgModifier, spdModifier, properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        if (canBeThrown(itemStack)) {
            itemStack.m_41749_("ChargedSoundPlayed");
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemStack);
        } else {
            // While ChainOutCount is not 0 the use is refused, so no charge begins for that hand.
            return InteractionResultHolder.m_19100_(itemStack);
        }
    }

    @Override
    public void m_5929_(Level level, @NotNull LivingEntity entity, @NotNull ItemStack stack, int time) {
        // The power check and sound happen only when level.f_46443_ is false.
        if (!level.f_46443_) {
            // Elapsed time is m_8105_ minus the remaining time; with 72000 from m_8105_ and 71988
            // left, 12 have passed and power is exactly 1.0.
            float power = getPowerForTime(this.m_8105_(stack) - time, stack);
            // The charged sound plays once per charge; the stack's flag is reset when a use starts
            // and after a full-power release.
            if (power >= 1.0F && !stack.m_41784_().m_128471_("ChargedSoundPlayed")) {
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(),
                        entity.m_20189_(), SoundEvents.f_11743_,
                        SoundSource.NEUTRAL, 1.0F, 0.5F);
                stack.m_41784_().m_128379_("ChargedSoundPlayed", true);
            }
        }
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity entity, int time) {
        if (entity instanceof final Player player) {
            // Same power formula as the charging sound; a release below 1.0 does nothing, not even
            // setting the count.
            float power = getPowerForTime(this.m_8105_(itemStack) - time, itemStack);
            if (power >= 1.0F) {
                // The count of 3 matches the three fragments spawned below and makes canBeThrown
                // false for this stack.
                setChainOutCount(itemStack, 3);
                itemStack.m_41749_("ChargedSoundPlayed");
                InteractionHand hand = player.m_7655_();
                for (int i = 0; i < 3; i++) {
                    PrismarineFragment fragment = new PrismarineFragment(level, player, itemStack, hand);
                    // Fragment speed grows with i; at power 1.0 the three speeds are 0.7, 1.25
                    // (0.7 + 0.5 + 0.05) and 1.9 (0.7 + 1.0 + 0.2), so the fragments spread out
                    // along the aim line.
                    fragment.m_37251_(player, player.m_146909_(), player.m_146908_(),
                            0.0F, power * 0.7F + i * 0.5F + i * i * 0.05F, 0.0F);
                    Vec3 delta = fragment.m_20184_();
                    // The offset is +0.035 for the main hand and -0.035 otherwise, so the two
                    // hands mirror each other.
                    fragment.m_20256_(delta.m_82524_(hand == InteractionHand.MAIN_HAND ? 0.035F : -0.035F));
                    // delta holds the velocity from before that offset; its angle is turned into
                    // degrees with 57.295776 (180/pi), then 90 is subtracted.
                    fragment.renderYRotO = (float) (Mth.m_14136_(delta.f_82481_, delta.f_82479_) * 57.295776F) - 90F;
                    level.m_7967_(fragment);
                }
                // m_41622_ is called once per release with 1, not once per fragment.
                itemStack.m_41622_(1, player, (consumer) -> {
                    consumer.m_21190_(player.m_7655_());
                });
                // With a random r, pitch is 1/(r*0.5+1)+0.6: r = 0 gives 1.6 and r = 0.5 gives
                // 1.4.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(),
                        player.m_20189_(), MKBSounds.TIDE_CHAIN_MOVE.get(),
                        SoundSource.PLAYERS, 1.0F,
                        1.0F / (entity.m_217043_().m_188501_() * 0.5F + 1.0F) + 0.6F);
            }
        }
    }

    public static boolean canBeThrown(@NotNull ItemStack itemStack) {
        CompoundTag compoundTag = itemStack.m_41783_();
        // A stack with no tag yet has no chain out; once the count is set to 3 the stack stays
        // unthrowable until the fragments bring it back to 0.
        return compoundTag == null || compoundTag.m_128451_("ChainOutCount") == 0;
    }

    public static int getChainOutCount(@NotNull ItemStack itemStack) {
        CompoundTag compoundTag = itemStack.m_41783_();
        // Returns -1 when the stack has no tag, so callers can tell a stack with no tag from one
        // whose count is 0.
        return compoundTag != null ? compoundTag.m_128451_("ChainOutCount") : -1;
    }

    public static void setChainOutCount(ItemStack itemStack, int count) {
        // m_41784_ is used without a null check, unlike the m_41783_ readers, so the count can be
        // written on a stack that had no tag yet.
        CompoundTag compoundTag = itemStack.m_41784_();
        compoundTag.m_128405_("ChainOutCount", count);
    }

    private static float getPowerForTime(int time, ItemStack stack) {
        // Power grows linearly: 6 gives 0.5, 12 gives 1.0, and from about 13 (12.96) on it stays
        // at 1.08; stack is not read.
        float power = time / 12.0F;
        return Math.min(power, 1.08F);
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public @NotNull UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BOW;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Whatever SwordItem allows stays allowed, except f_44981_.
        return super.canApplyAtEnchantingTable(stack, enchantment)
                && enchantment != Enchantments.f_44981_;
    }
}
