/*
 * A cake that is eaten bite by bite, or cut into slices with a Farmer's Delight knife when
 * CompatHandler.farmersDelight is set. m_6227_ sends a use to cutSlice when that flag is set and
 * the held item carries ModTags.KNIVES, and to m_51185_ otherwise. m_51185_ applies
 * MobEffects.f_19596_ for 600 ticks, or 30 seconds, on each bite. Both paths advance f_51180_ by
 * one per use and remove the block past their last step. Eating stops at 6 and slicing at 5, so a
 * fresh cake gives seven bites or six slices.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.compat.farmersdelight.FDCompats;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

import vectorwing.farmersdelight.common.tag.ModTags;
import vectorwing.farmersdelight.common.utility.ItemUtils;

public class SugarSteelCakeBlock extends CakeBlock {
    public SugarSteelCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult result) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // When level.f_46443_ is true, a knife returns cutSlice at once, a successful bite returns
        // SUCCESS, and an empty hand returns CONSUME. Otherwise the shared routing below calls
        // m_51185_ again.
        if (level.f_46443_) {
            if (CompatHandler.farmersDelight && itemstack.m_204117_(ModTags.KNIVES)) {
                return this.cutSlice(level, blockPos, blockState, player);
            }

            if (m_51185_(level, blockPos, blockState, player).m_19077_()) {
                return InteractionResult.SUCCESS;
            }

            if (itemstack.m_41619_()) {
                return InteractionResult.CONSUME;
            }
        }

        return CompatHandler.farmersDelight && itemstack.m_204117_(ModTags.KNIVES) ? this.cutSlice(level, blockPos, blockState, player) : m_51185_(level, blockPos, blockState, player);
    }

    /**
     * The unqualified calls in m_6227_ resolve to this static method in this class.
     */
    protected static InteractionResult m_51185_(LevelAccessor levelAccessor, BlockPos blockPos, BlockState blockState, Player player) {
        // Returns PASS, leaving the cake and player unchanged, when m_36391_(false) is false.
        if (!player.m_36391_(false)) {
            return InteractionResult.PASS;
        } else {
            player.m_36220_(Stats.f_12942_);
            player.m_36324_().m_38707_(4, 0.2F);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600));
            int bites = blockState.m_61143_(f_51180_);
            levelAccessor.m_142346_(player, GameEvent.f_157806_, blockPos);
            // f_51180_ steps from 0 to 6, and a bite at 6 removes the block instead, so a whole
            // cake takes seven bites.
            if (bites < 6) {
                levelAccessor.m_7731_(blockPos, blockState.m_61124_(f_51180_, bites + 1), 3);
            } else {
                levelAccessor.m_7471_(blockPos, false);
                levelAccessor.m_142346_(player, GameEvent.f_157794_, blockPos);
            }

            return InteractionResult.SUCCESS;
        }
    }

    protected InteractionResult cutSlice(Level level, BlockPos pos, BlockState state, Player player) {
        if (CompatHandler.farmersDelight) {
            int bites = state.m_61143_(f_51180_);
            // A cut at 5 or more removes the block, so a cake already at 6 from eating goes in one
            // cut.
            if (bites < 5) {
                level.m_7731_(pos, state.m_61124_(f_51180_, bites + 1), 3);
            } else {
                level.m_7471_(pos, false);
            }

            // The slice starts 0.3 above the base at the block's centre. It moves at 0.15 times
            // the x and z steps of direction, with a 0.05 upward push.
            Direction direction = player.m_6350_().m_122424_();
            ItemUtils.spawnItemEntity(level, new ItemStack(FDCompats.FDItems.SUGAR_STEEL_CAKE_SLICE.get()), pos.m_123341_() + 0.5, pos.m_123342_() + 0.3, pos.m_123343_() + 0.5, direction.m_122429_() * 0.15, 0.05, direction.m_122431_() * 0.15);
            level.m_5594_(null, pos, SoundEvents.f_12639_, SoundSource.PLAYERS, 0.8F, 0.8F);
            return InteractionResult.SUCCESS;
        } else {
            // PASS with no change; m_6227_ reaches this method only when the flag is set.
            return InteractionResult.PASS;
        }
    }
}
