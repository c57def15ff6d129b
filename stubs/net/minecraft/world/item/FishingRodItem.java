// Stand-in for Minecraft's FishingRodItem: casts a hook, or reels it in and wears the rod.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item implements Vanishable {
    public FishingRodItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.f_36083_ != null) {
            if (!level.f_46443_) {
                int damage = player.f_36083_.m_37156_(stack);
                stack.m_41622_(damage, player, p -> p.m_21190_(hand));
            }
        } else if (!level.f_46443_) {
            int luck = EnchantmentHelper.m_44904_(stack);
            int lure = EnchantmentHelper.m_44916_(stack);
            level.m_7967_(new FishingHook(player, level, luck, lure));
        }
        // The game also plays cast and retrieve sounds and counts the use stat; this stub does
        // neither.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public int m_6473_() {
        return 1;
    }
}
