// Stand-in for Minecraft's SlabBlock: a half block (its type and shape are not modelled).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
