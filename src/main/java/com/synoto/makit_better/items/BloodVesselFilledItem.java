/*
 * Describes a filled blood vessel whose m_5812_ answers true for every stack and whose tooltip
 * adds one gray line from the item's description key plus ".desc".
 */
package com.synoto.makit_better.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BloodVesselFilledItem extends Item {
    public BloodVesselFilledItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return true;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        // The description line is appended after whatever lines the superclass adds.
        list.add(Component.m_237115_(this.m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
    }
}
