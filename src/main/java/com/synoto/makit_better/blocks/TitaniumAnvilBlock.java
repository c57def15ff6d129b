/*
 * An anvil whose use opens a TitaniumAnvilMenu titled with a Component built from the string
 * container.repair. When level.f_46443_ is true, m_6227_ returns SUCCESS and opens nothing.
 * Otherwise it passes the provider from the state's m_60750_ to player.m_5893_ and returns
 * CONSUME. m_7246_ builds that provider, binding the menu to this anvil's level and position.
 */
package com.synoto.makit_better.blocks;

import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TitaniumAnvilBlock extends AnvilBlock {
    private static final Component CONTAINER_TITLE = Component.m_237115_("container.repair");

    public TitaniumAnvilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos blockPos, Player player, InteractionHand hand,
                                     BlockHitResult hitResult) {
        if (level.f_46443_)
            return InteractionResult.SUCCESS;
        else {
            player.m_5893_(state.m_60750_(level, blockPos));
            return InteractionResult.CONSUME;
        }
    }


    @Nullable
    public MenuProvider m_7246_(BlockState blockState, Level level, BlockPos blockPos) {
        // Each call builds a new provider whose lambda captures level and blockPos, so every menu
        // it creates gets a ContainerLevelAccess tied to this anvil's position.
        return new SimpleMenuProvider((id, inventory, player) ->
                new TitaniumAnvilMenu(id, inventory, ContainerLevelAccess.m_39289_(level, blockPos)), CONTAINER_TITLE);
    }
}
