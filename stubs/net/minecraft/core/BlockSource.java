// Stand-in for Minecraft's BlockSource: the dispenser a behaviour runs for.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockSource extends Position {
    // getPos
    BlockPos m_7961_();

    // getBlockState
    BlockState m_6414_();

    // getEntity
    <T extends BlockEntity> T m_8118_();

    // getLevel
    ServerLevel m_7727_();
}
