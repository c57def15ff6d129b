// Stand-in for Minecraft's TrappedChestBlock: a chest with the trapped-chest block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TrappedChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft's trapped chest, this class adds no redstone signal output while it is open.
 */
public class TrappedChestBlock extends ChestBlock {
    public TrappedChestBlock(BlockBehaviour.Properties properties) {
        super(properties, () -> BlockEntityType.f_58919_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrappedChestBlockEntity(pos, state);
    }
}
