// Stand-in for Minecraft's StairBlock (Forge constructor): stairs of a base block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import java.util.function.Supplier;

public class StairBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * baseState is ignored, unlike Minecraft's.
     */
    public StairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
