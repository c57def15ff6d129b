// Stand-in for Minecraft's FenceGateBlock: a gate of a wood type.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends HorizontalDirectionalBlock {
    public FenceGateBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, net.minecraft.core.Direction.NORTH));
    }

    @Override
    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<Block, net.minecraft.world.level.block.state.BlockState> builder) {
        // Only the facing property is registered here; Minecraft's fence gate also has open,
        // powered and in-wall properties.
        builder.m_61104_(f_54117_);
    }
}
