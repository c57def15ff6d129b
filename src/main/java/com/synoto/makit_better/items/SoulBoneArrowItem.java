/*
 * Arrow item whose shooting hook returns a new SoulBoneArrow owned by the given living entity. All
 * other arrow behaviour comes from ArrowItem.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.projectile.SoulBoneArrow;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulBoneArrowItem extends ArrowItem {
    public SoulBoneArrowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull AbstractArrow m_6394_(@NotNull Level level, @NotNull ItemStack itemStack, LivingEntity livingEntity) {
        // The item stack argument is not used, so nothing from the stack reaches the arrow.
        return new SoulBoneArrow(level, livingEntity);
    }
}
