// Stand-in for Minecraft's ServerLevel: the server-side level, constructible for tests; tick runs due block ticks and block entity tickers.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    public ServerLevel(long seed) {
        this(new MinecraftServer(), seed);
    }

    public ServerLevel() {
        this(0L);
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    // getEntity by UUID
    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : entities()) if (e.m_20148_().equals(uuid)) return e;
        return null;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    // onReputationEvent
    public void m_8670_(ReputationEventType type, Entity source, ReputationEventHandler target) {
        target.m_6814_(type, source);
    }

    // sendParticles: sent to the players of the level; returns how many
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Counts every player in the level with no distance check; Minecraft counts only the
        // players within 32 blocks that it sends to.
        return m_6907_().size();
    }

    // tickNonPassenger: the old position and rotation are kept, then the entity ticks (tickCount counts in its baseTick here)
    public void m_8647_(Entity entity) {
        // Passengers are not ticked here, unlike Minecraft, which ticks each one after the entity.
        entity.m_146867_();
        entity.m_8119_();
    }

    // tick: one game tick; due block and fluid ticks run, then every block entity ticker
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // No entities, chunks, weather or random ticks are processed here, unlike Minecraft's
        // tick.
        gameTime++;
        List<ScheduledTick<net.minecraft.world.level.block.Block>> dueBlocks = new ArrayList<>();
        blockTicks.removeIf(t -> t.triggerTick() <= gameTime && dueBlocks.add(t));
        for (ScheduledTick<net.minecraft.world.level.block.Block> t : dueBlocks) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60713_(t.type())) state.m_222963_(this, t.pos(), f_46441_);
        }
        List<ScheduledTick<net.minecraft.world.level.material.Fluid>> dueFluids = new ArrayList<>();
        fluidTicks.removeIf(t -> t.triggerTick() <= gameTime && dueFluids.add(t));
        for (ScheduledTick<net.minecraft.world.level.material.Fluid> t : dueFluids) {
            net.minecraft.world.level.material.FluidState fluid = m_6425_(t.pos());
            if (fluid.m_192917_(t.type())) fluid.m_76163_(this, t.pos());
        }
        for (BlockEntity be : new ArrayList<>(blockEntities().values())) {
            if (be.m_58901_()) continue;
            BlockPos pos = be.m_58899_();
            BlockState state = m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock eb) tickBlockEntity(eb, state, be);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, BlockState state, T be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
    }
}
