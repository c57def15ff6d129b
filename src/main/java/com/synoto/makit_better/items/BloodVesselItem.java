/*
 * Tracks how full a blood vessel is as a float stored under "Filling" in the stack's tag, shows it
 * in the tooltip as a percentage, and puts a filled vessel in the off hand once the value passes
 * 20.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.init.MKBItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BloodVesselItem extends Item {

    public BloodVesselItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        // Multiplying by 5 maps the 0–20 range to a percentage; the int cast truncates, so a
        // filling of 7.9 shows as 39.
        float percent = BloodVesselItem.getFilling(stack) * 5.0F;
        super.m_7373_(stack, level, list, flag);
        list.add(Component.m_237110_(this.m_5524_() + ".desc", (int) percent).m_130940_(ChatFormatting.GRAY));
    }

    public static float getFilling(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41783_();
        // A stack with no tag reads as 0 filling.
        return compoundtag != null ? compoundtag.m_128457_("Filling") : 0.0F;
    }

    public static void setFilling(ItemStack itemStack, float filling) {
          CompoundTag compoundtag = itemStack.m_41784_();
          compoundtag.m_128350_("Filling", filling);
    }

    public static void increase(ItemStack stack, Player player) {
        // Each call adds a random amount in [0.1, 1.1), about 0.6 on average, so it takes roughly
        // 34 calls to pass 20; passing it replaces the off-hand item whichever stack was passed
        // in.
        BloodVesselItem.setFilling(stack, BloodVesselItem.getFilling(stack) + (float) Math.random() + 0.1F);
        if(BloodVesselItem.getFilling(stack) > 20F) {
            player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(MKBItems.BLOOD_VESSEL_FILLED.get()));
        }
    }
}
