// Stand-in for Minecraft's AbstractCandleBlock: a lightable candle.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import javax.annotation.Nullable;

public abstract class AbstractCandleBlock extends Block {
    // LIT
    public static final BooleanProperty f_151895_ = BlockStateProperties.f_61443_;

    protected AbstractCandleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // extinguish
    public static void m_151899_(@Nullable Player player, BlockState state, LevelAccessor level, BlockPos pos) {
        // The player is ignored here; Minecraft also plays a sound, shows smoke and sends a game
        // event.
        level.m_7731_(pos, state.m_61124_(f_151895_, false), 11);
    }
}
