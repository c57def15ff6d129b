// Stand-in for Minecraft's LevelAccessor: block and entity changes, scheduled ticks, sounds and events.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

import javax.annotation.Nullable;

public interface LevelAccessor extends LevelReader, EntityGetter {
    // setBlock
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    // removeBlock
    boolean m_7471_(BlockPos pos, boolean isMoving);

    // addFreshEntity
    boolean m_7967_(Entity entity);

    // getRandom
    RandomSource m_213780_();

    // getServer
    @Nullable
    MinecraftServer m_7654_();

    // getDifficulty
    Difficulty m_46791_();

    // scheduleTick
    void m_186460_(BlockPos pos, Block block, int delay);

    // scheduleTick for a fluid
    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    // playSound
    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    // addParticle
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    // levelEvent
    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data);

    // levelEvent
    default void m_46796_(int type, BlockPos pos, int data) {
        m_5898_(null, type, pos, data);
    }

    // gameEvent
    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);

    // gameEvent
    default void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
        m_220407_(event, pos, GameEvent.Context.m_223717_(entity));
    }
}
