// Stand-in for Minecraft's BlockEntity (with Forge's sync hooks): type, position, state, level and saved data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    // level
    @Nullable
    protected Level f_58857_;
    // worldPosition
    protected final BlockPos f_58858_;
    // remove
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    // getLevel
    @Nullable
    public Level m_58904_() {
        return f_58857_;
    }

    // setLevel
    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    // getBlockPos
    public BlockPos m_58899_() {
        return f_58858_;
    }

    // getBlockState
    public BlockState m_58900_() {
        return blockState;
    }

    // setBlockState
    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    // getType
    public BlockEntityType<?> m_58903_() {
        return type;
    }

    // load
    public void m_142466_(CompoundTag tag) {
    }

    // saveAdditional
    protected void m_183515_(CompoundTag tag) {
    }

    // saveWithoutMetadata
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    // setChanged: tells comparators beside it
    public static void m_155232_(Level level, BlockPos pos, BlockState state) {
        // Minecraft also marks the chunk for saving before this step; here only the comparators
        // beside it are told.
        if (!state.m_60795_()) level.m_46717_(pos, state.m_60734_());
    }

    // setChanged: nothing is saved to disk here
    public void m_6596_() {
    }

    // getUpdatePacket
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    // getUpdateTag
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    // isRemoved
    public boolean m_58901_() {
        return f_58859_;
    }

    // setRemoved
    public void m_7651_() {
        this.f_58859_ = true;
    }

    // clearRemoved
    public void m_6339_() {
        this.f_58859_ = false;
    }

    // Forge: onDataPacket
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }
}
