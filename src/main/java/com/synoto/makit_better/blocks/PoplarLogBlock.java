/*
 * A flammable log pillar that any axe breaks outright on use, dropping the block's items and
 * costing the axe 3 durability.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.tags.ForgeTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PoplarLogBlock extends RotatedPillarBlock {
    public PoplarLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter getter, BlockPos pos, Direction face) {
        return 25;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter getter, BlockPos pos, Direction face) {
        return 150;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        ItemStack stack = player.m_21120_(hand);
        Item item = stack.m_41720_();
        // An item counts as an axe if it is an AxeItem or carries the ForgeTags.AXES tag; anything
        // else passes.
        if (!(item instanceof AxeItem) && !stack.m_204117_(ForgeTags.AXES)) {
            return InteractionResult.PASS;
        }
        // Destroys the block with drops and credits the player as the one who broke it.
        level.m_46953_(pos, true, player);
        // Three durability per use; if that breaks the tool, the break event goes to the hand that
        // was used.
        stack.m_41622_(3, player, (player1) -> player1.m_21190_(hand));
        player.m_36246_(Stats.f_12982_.m_12902_(item));
        return InteractionResult.m_19078_(level.f_46443_);
    }

}
