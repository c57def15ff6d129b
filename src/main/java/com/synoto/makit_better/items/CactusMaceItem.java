package com.synoto.makit_better.items;

import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.items.properities.MKBItemTiers;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;

/**
 * A mace of cactus shell on a poplar handle. It hits like a sword, and held up like a shield it
 * blocks and pricks the attacker. Its bonus damage against armored targets lives in
 * EntityEvents.
 */
public class CactusMaceItem extends SwordItem {
    /**
     * Damage dealt back to a melee attacker whose hit was blocked.
     */
    private static final float THORNS_DAMAGE = 2.0F;

    /**
     * Poplar tier, with an attack damage bonus of 4 and an attack speed modifier of -3.0, as
     * passed to SwordItem.
     */
    public CactusMaceItem(Properties properties) {
        super(MKBItemTiers.POPLAR, 4, -3.0F, properties);
    }

    /**
     * The blocker must not be null. A null attacker does nothing. Otherwise the attacker takes
     * THORNS_DAMAGE from a source built from the blocker.
     */
    public static void thorns(Entity attacker, LivingEntity blocker) {
        if (attacker != null && !blocker.m_9236_().f_46443_) {
            attacker.m_6469_(blocker.m_269291_().m_269374_(blocker), THORNS_DAMAGE);
        }
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        // Used like a shield: held up until released.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /**
     * The BLOCK animation and the SHIELD_BLOCK action below together let the raised mace act as a
     * shield.
     */
    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.BLOCK;
    }

    /**
     * 72000 ticks is one hour at 20 ticks a second, so in practice use lasts until the player lets
     * go.
     */
    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 72000;
    }

    /**
     * Shield blocking is added on top of whatever actions a sword already allows.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return toolAction == ToolActions.SHIELD_BLOCK || super.canPerformAction(stack, toolAction);
    }

    /**
     * Cactus shell is the only repair material.
     */
    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return repair.m_150930_(MKBItems.CACTUS_SHELL.get());
    }
}
