// Stand-in for Minecraft's StandingAndWallBlockItem: places the standing or the wall block by the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;

public class StandingAndWallBlockItem extends BlockItem {
    // wallBlock
    protected final Block f_43246_;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Item.Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.f_43246_ = wallBlock;
        this.attachmentDirection = attachmentDirection;
        f_41373_.put(wallBlock, this);
    }

    @Override
    @Nullable
    protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState wallState = f_43246_.m_5573_(context);
        for (Direction direction : context.m_6232_()) {
            if (direction == attachmentDirection.m_122424_()) continue;
            BlockState state = direction == attachmentDirection ? m_40614_().m_5573_(context) : wallState;
            // Unlike vanilla, the chosen state is not checked for entities in the way before it is
            // returned.
            if (state != null && state.m_60710_(context.m_43725_(), context.m_8083_())) return state;
        }
        return null;
    }
}
