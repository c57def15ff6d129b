/*
 * Digger tool on the CORAL_GOLD tier whose effective blocks are a whole set of block tags rather
 * than the single tag DiggerItem accepts. The drop check and the mining-speed check both test the
 * block against every tag in the set through hasAnyTag. It reports all four dig tool actions. At
 * the enchanting table it also admits anything a stack of Items.f_42383_ would accept, except one
 * enchantment.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.items.properities.MKBItemTiers;

import java.util.Set;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class CoralPickAxeItem extends DiggerItem {
    public Set<TagKey<Block>> effectiveTags;

    public CoralPickAxeItem(float attackDamageModifier, float attackSpeedModifier, Properties properties, Set<TagKey<Block>> effectiveBlocksIn) {
        // DiggerItem takes a single tag, so an arbitrary element of the set is passed, or
        // BlockTags.f_144282_ when the set is empty; which element is picked depends on set
        // iteration order. The overrides below consult the full set.
        super(attackDamageModifier, attackSpeedModifier, MKBItemTiers.CORAL_GOLD, effectiveBlocksIn.stream().findAny().isPresent() ? effectiveBlocksIn.stream().findAny().get() : BlockTags.f_144282_, properties);
        this.effectiveTags = effectiveBlocksIn;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState blockIn) {
        // Drops are allowed when the tier rules pass or the block carries any tag from the set.
        return super.isCorrectToolForDrops(stack, blockIn) || this.hasAnyTag(blockIn, this.effectiveTags);
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        // A block with any of the tags mines at the inherited speed field f_40980_; other blocks
        // use the parent speed.
        return !this.hasAnyTag(state, this.effectiveTags) ? super.m_8102_(stack, state) : this.f_40980_;
    }

    protected boolean hasTag(BlockState state, TagKey<Block> tag) {
        return state.m_204336_(tag);
    }

    protected boolean hasAnyTag(BlockState state, Set<TagKey<Block>> tags) {
        // An empty set never matches, leaving only the parent behaviour.
        return tags.stream().anyMatch((tag) -> {
            return this.hasTag(state, tag);
        });
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return toolAction == ToolActions.AXE_DIG || toolAction == ToolActions.PICKAXE_DIG
                || toolAction == ToolActions.SHOVEL_DIG || toolAction == ToolActions.HOE_DIG;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // A temporary stack lets the parent check answer for that other item, so its enchantments
        // are accepted too, apart from Enchantments.f_44983_.
        ItemStack swordStack = new ItemStack(Items.f_42383_);
        return super.canApplyAtEnchantingTable(stack, enchantment) ||
                super.canApplyAtEnchantingTable(swordStack, enchantment) && enchantment != Enchantments.f_44983_;
    }
}
