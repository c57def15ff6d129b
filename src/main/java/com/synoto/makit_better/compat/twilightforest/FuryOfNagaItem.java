/*
 * Turns a ShieldItem into a chargeable lunge, with all charge state kept as tags in the player's
 * persistent data. m_7203_ records a start value and arms three flags, and m_5929_ converts the
 * ticks elapsed since that start into power from 0 to 1 through getPowerForTime. While the player
 * passes m_6144_ and fails m_21255_, power 0.2 and 0.6 play hisses and power 1 fires the lunge.
 * When that condition fails, and in m_5922_, the start is reset and disableCharge clears the
 * capability and rearms the ready flag.
 */
package com.synoto.makit_better.compat.twilightforest;

import com.synoto.makit_better.capabilities.NagaChargeCapability;
import com.synoto.makit_better.cilent.renderers.item.MKBItemRenderProperties;
import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.entities.EntityUtils;
import com.synoto.makit_better.init.MKBCapabilities;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import twilightforest.init.TFItems;
import twilightforest.init.TFSounds;

/**
 * The charge state is kept in each user's own persistent data, so users and sides do not share it.
 */
public class FuryOfNagaItem extends ShieldItem {

    public FuryOfNagaItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // The start value is read from m_8105_ of player.m_21211_(), not of the stack in hand, and
        // all three flags are set before the ShieldItem handling runs, so every new use starts a
        // fresh charge.
        CompoundTag charge = player.getPersistentData();
        charge.m_128405_("NagaStartChargeTick", m_8105_(player.m_21211_()));
        charge.m_128379_("NagaChargingSound1", true);
        charge.m_128379_("NagaChargingSound2", true);
        charge.m_128379_("NagaChargeReady", true);
        return super.m_7203_(world, player, hand);
    }

    @Override
    public void m_5929_(Level world, LivingEntity livingEntity, ItemStack stack, int timeLeft) {
        // Only players that pass m_6084_ and fail m_20159_ charge; any other holder leaves the
        // persistent data untouched.
        if (livingEntity.m_6084_() && !livingEntity.m_20159_() && livingEntity instanceof Player player) {
            CompoundTag charge = player.getPersistentData();
            // Example: 5 elapsed ticks give power 0.2, 15 give 0.6, and 25 or more give 1.0.
            float power = getPowerForTime(charge.m_128451_("NagaStartChargeTick") - timeLeft, stack);
            if (player.m_6144_() && !player.m_21255_()) {
                if (power >= 0.2F && charge.m_128471_("NagaChargingSound1")) {
                    world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), TFSounds.NAGA_HISS.get(), SoundSource.NEUTRAL, 0.4F, 1.6F);
                    // Each sound flag is cleared only on the server, so each sound plays only once
                    // there; on the client the flag stays set, so the client sound can play again
                    // on later ticks.
                    if (!world.f_46443_)
                        charge.m_128379_("NagaChargingSound1", false);
                }
                if (power >= 0.6F && charge.m_128471_("NagaChargingSound2")) {
                    world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), TFSounds.NAGA_HISS.get(), SoundSource.NEUTRAL, 0.8F, 2.0F);
                    if (!world.f_46443_)
                        charge.m_128379_("NagaChargingSound2", false);
                }
                // With the ready flag set, the lunge fires on the first call where power reaches
                // 1, which is 25 ticks into an unbroken charge.
                if (power >= 1F && charge.m_128471_("NagaChargeReady")) {
                    world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), TFSounds.NAGA_HURT.get(), SoundSource.NEUTRAL, 0.8F, 1.75F);
                    // The ready flag is cleared on both sides, so the lunge is given once.
                    charge.m_128379_("NagaChargeReady", false);

                    if (world.f_46443_) {
                        float yRot = player.m_146908_();
                        float xRot = player.m_146909_();

                        // 0.017453292 is π/180, which turns the degree rotations into radians; the
                        // three parts form a direction whose length is 1, and dividing by compLen
                        // keeps it at 1 despite rounding.
                        float xComp = -Mth.m_14031_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
                        float yComp = -Mth.m_14031_(xRot * 0.017453292F);
                        float zComp = Mth.m_14089_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
                        float compLen = Mth.m_14116_((xComp * xComp) + (yComp * yComp) + (zComp * zComp));
                        // The push is 1.75 by default, 2.15 with the naga chestplate, 2.1 with the
                        // leggings and 2.5 with both, and armor counts only when
                        // CompatHandler.twilightforest is set.
                        float length = 1.75F;
                        if (CompatHandler.twilightforest) {
                            if (EntityUtils.hasArmor(player, TFItems.NAGA_CHESTPLATE)) length += 0.4F;
                            if (EntityUtils.hasArmor(player, TFItems.NAGA_LEGGINGS)) length += 0.35F;
                        }

                        xComp *= length / compLen;
                        // The vertical part is cut to a third: with no armor, looking straight up
                        // gives about 0.58 upward and no horizontal push, while looking level
                        // gives 1.75 horizontally and 0 vertically.
                        yComp *= length / compLen / 3.0F;
                        zComp *= length / compLen;

                        player.m_5997_(xComp, yComp, zComp);
                        // When m_20096_ holds, a fixed upward m_6478_ move is made on top of the
                        // push.
                        if (player.m_20096_()) {
                            player.m_6478_(MoverType.SELF, new Vec3(0.0D, 0.8999999165534973D, 0.0D));
                        }
                    }

                    if (!player.m_150110_().f_35937_) {
                        player.m_36324_().m_38703_(0.8F);
                    }

                    // The capability gets the charge flag, a charge time of 16, a timer of 16 and
                    // damage 5; a player without the capability still gets the sound, push and
                    // m_38703_ call, but nothing is stored.
                    NagaChargeCapability.INagaChargeCapability chargeCapability = MKBCapabilities.getCapability(player, MKBCapabilities.NAGA_CHARGE);
                    if (chargeCapability != null) {
                        chargeCapability.setCharge(true);
                        chargeCapability.setChargeTime(16);
                        chargeCapability.setTimer(16);
                        chargeCapability.setdamage(5F);
                    }
                }
            }
            else {
                // Both sounds are rearmed and the start becomes the current timeLeft, so power
                // counts up from 0 again. Example: with 300 stored, resuming at 295 gives 5 ticks,
                // or power 0.2.
                charge.m_128379_("NagaChargingSound1", true);
                charge.m_128379_("NagaChargingSound2", true);
                charge.m_128405_("NagaStartChargeTick", timeLeft);
                disableCharge(player);
            }
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity living) {
        // The stored start is set back to the stack's full m_8105_ and the capability is cleared
        // before the ShieldItem handling runs.
        living.getPersistentData().m_128405_("NagaStartChargeTick", m_8105_(stack));
        disableCharge(living);
        return super.m_5922_(stack, world, living);
    }

    /**
     * The charge flag is cleared only if the capability exists, but the ready flag is always
     * rearmed, so the next full charge can lunge again.
     */
    private void disableCharge(LivingEntity entity) {
        NagaChargeCapability.INagaChargeCapability chargeCapability = MKBCapabilities.getCapability(entity, MKBCapabilities.NAGA_CHARGE);
        if (chargeCapability != null )chargeCapability.setCharge(false);
        entity.getPersistentData().m_128379_("NagaChargeReady", true);
    }

    /**
     * Divides by 25 and caps at 1 without reading the stack; a negative tick count gives negative
     * power, which passes no threshold.
     */
    private static float getPowerForTime(int itemCharge, ItemStack stack) {
        float charge = itemCharge / 25.0F;
        charge = Math.min(charge, 1.0F);
        return charge;
    }

    @Override
    public boolean m_6832_(ItemStack selfStack, ItemStack itemStack) {
        // Only the second stack is checked, and only TFItems.NAGA_SCALE matches.
        return itemStack.m_150930_(TFItems.NAGA_SCALE.get());
    }

    @OnlyIn(Dist.CLIENT)
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // A new MKBItemRenderProperties is supplied as this item's client extension.
        consumer.accept(new MKBItemRenderProperties());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        // Two gray lines are added after the ShieldItem lines, using translation keys formed from
        // m_5524_ plus .desc0 and .desc1.
        super.m_7373_(stack, level, list, flag);

        list.add(Component.m_237115_(this.m_5524_() + ".desc0").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_(this.m_5524_() + ".desc1").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Delegates unchanged, so the parent decides which enchantments are allowed.
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }
}
