/*
 * Short-lived entity that shows a block state flying off with a launch velocity under light
 * gravity and drag. It removes itself once it drops below the row it started in, or after 300
 * ticks. Block state and start position sit in synced entity data, so the client can read them.
 * The spawn packet carries the block state's id so the client can build the same block. The
 * position-based constructor copies the block found at that position and centres the entity on it.
 */
package com.synoto.makit_better.entities.otehr;

import com.synoto.makit_better.init.MKBEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

public class MKBFallingBlockEntity extends Entity {
    /**
     * Ticks lived, saved as "Time"; the entity is removed once this passes 300.
     */
    public int duration = 0;
    public Vec3 movement;

    /**
     * Used only by the removal test in tick, which compares against its y.
     */
    protected static final EntityDataAccessor<BlockPos> DATA_START_POS = SynchedEntityData.m_135353_(MKBFallingBlockEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<BlockState> BLOCK_STATE = SynchedEntityData.m_135353_(MKBFallingBlockEntity.class, EntityDataSerializers.f_135034_);

    public MKBFallingBlockEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.movement = Vec3.f_82478_;
    }

    public MKBFallingBlockEntity(Level pLevel, double pX, double pY, double pZ, BlockState blockState, Vec3 movement) {
        this(MKBEntityTypes.FALLING_BLOCK.get(), pLevel);
        // If the state has this boolean property it is forced to false; otherwise the state is
        // used unchanged.
        this.setBlockState(blockState.m_61138_(BlockStateProperties.f_61362_) ? blockState.m_61124_(BlockStateProperties.f_61362_, false) : blockState);
        this.m_6034_(pX, pY, pZ);
        this.m_20256_(movement);
        // Setting the previous position to the spawn point keeps the first rendered frame from
        // interpolating from elsewhere.
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
        this.movement = movement;
        // Taken after positioning, so it is the block containing the spawn point.
        this.setStartPos(this.m_20183_());
    }

    public MKBFallingBlockEntity(Level pLevel, BlockPos pos, Vec3 movement) {
        // Centres on x and z but keeps y at the block's base, e.g. (10, 64, -3) spawns at (10.5,
        // 64, -2.5).
        this(pLevel, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, pLevel.m_8055_(pos), movement);
    }

    @Override
    protected void m_8097_() {
        // Placeholders until a constructor sets them: the origin position and a default block
        // state.
        this.f_19804_.m_135372_(DATA_START_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(BLOCK_STATE, Blocks.f_49992_.m_49966_());
    }

    @Override
    public void m_8119_() {
        // Gravity is 0.05 per tick unless no-gravity is set.
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.05, 0.0));
        }

        ++this.duration;
        // Moves by the motion first, then applies 0.98 drag. Example: launched up at 0.5, it moves
        // 0.45, and next tick's motion is 0.441.
        this.m_146884_(this.m_20318_(0.0F).m_82549_(this.m_20184_()));
        this.m_20256_(this.m_20184_().m_82490_(0.98));
        // Removed when y falls below the start block's y, e.g. below 64 for a block taken at y 64.
        if (this.m_20186_() < (double) this.getStartPos().m_123342_() || this.duration > 300) {
            this.m_146870_();
        }
    }

    public BlockState getBlockState() {
        return this.f_19804_.m_135370_(BLOCK_STATE);
    }

    public void setBlockState(BlockState blockState) {
        this.f_19804_.m_135381_(BLOCK_STATE, blockState);
    }

    public void setStartPos(BlockPos pPos) {
        this.f_19804_.m_135381_(DATA_START_POS, pPos);
    }

    public BlockPos getStartPos() {
        return this.f_19804_.m_135370_(DATA_START_POS);
    }

    protected void m_7378_(CompoundTag pCompound) {
        // Only block state and tick count are stored; the state is rebuilt with the level's block
        // lookup.
        this.setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), pCompound.m_128469_("BlockState")));
        this.duration = pCompound.m_128451_("Time");
    }

    protected void m_7380_(CompoundTag pCompound) {
        BlockState blockstate = this.getBlockState();
        pCompound.m_128365_("BlockState", NbtUtils.m_129202_(blockstate));
        pCompound.m_128405_("Time", this.duration);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        // The block state id rides in the packet's data field.
        return new ClientboundAddEntityPacket(this, Block.m_49956_(this.getBlockState()));
    }
}
