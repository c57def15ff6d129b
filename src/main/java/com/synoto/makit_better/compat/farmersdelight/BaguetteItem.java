/*
 * A sword on a fixed material tier that can also be eaten. Using it starts an eating animation
 * when the player can eat, and finishing feeds the player and costs durability instead of
 * consuming the stack.
 */
package com.synoto.makit_better.compat.farmersdelight;

import com.synoto.makit_better.items.properities.MKBItemTiers;

import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.level.gameevent.GameEvent;

public class BaguetteItem extends SwordItem {

    public BaguetteItem(int dmgModifier, float spdModifier, Item.Properties properties) {
        super(MKBItemTiers.SUGAR_STEEL, dmgModifier, spdModifier, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Passing false allows eating only while the hunger bar is not full; otherwise use fails
        // and no animation starts.
        if (player.m_36391_(false)) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        } else {
            return InteractionResultHolder.m_19100_(itemstack);
        }
    }

    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            // Pitch is 1 plus the difference of two random floats times 0.4, so it varies between
            // about 0.6 and 1.4.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_7866_(itemStack), SoundSource.NEUTRAL, 1.0F, 1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4F);
            player.m_36324_().m_38707_(4, 0.6F);
            player.m_146850_(GameEvent.f_157806_);
            // Eating wears the sword by 4 durability, and the callback announces the break for the
            // hand in use. The same stack is returned, so the item is kept.
            itemStack.m_41622_(4, player, (owner) -> owner.m_21190_(player.m_7655_()));
        }
        return itemStack;
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.EAT;
    }

    public int m_8105_(ItemStack itemStack) {
        return 24;
    }
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Keeps every enchantment the sword rules allow except the one excluded here.
        return super.canApplyAtEnchantingTable(stack, enchantment) && enchantment != Enchantments.f_44981_;
    }
}
