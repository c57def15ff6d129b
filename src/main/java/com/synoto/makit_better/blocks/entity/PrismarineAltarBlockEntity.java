/*
 * Holds one offered item and counts down from 160. When the count runs out, the item is consumed
 * and a HeartOfTitanium is spawned above the block. setSpawn loads the item and starts the timer,
 * and spawnTick performs the spawn. particleTick also lowers the timer, drawing a growing column
 * of particles, bubble rings below 80 and below 50, and a burst at 0. While the altar is empty,
 * particleTick holds the timer at 160. The timer and the item are saved under SpawnTimer and
 * Inventory and mirrored into the update tag.
 */
package com.synoto.makit_better.blocks.entity;

import com.synoto.makit_better.entities.HeartOfTitanium;
import com.synoto.makit_better.init.MKBBlockEntityTypes;
import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrismarineAltarBlockEntity extends SyncedBlockEntity {
    ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            return 1;
        }
    };
    /**
     * Counts the ticks left before the spawn.
     */
    private int spawnTimer = 0;
    public float rot = 0;
    /**
     * The spin speed grows each frame the altar holds an item and drops to zero when it is empty,
     * so the item speeds up from rest; the renderer keeps both for this altar alone.
     */
    public float omega = 0.0f;

    public PrismarineAltarBlockEntity(BlockPos pos, BlockState state) {
        super(MKBBlockEntityTypes.PRISMARINE_ALTAR.get(), pos, state);
    }

    public boolean isEmpty() {
        return inventory.getStackInSlot(0).m_41619_();
    }

    public void setSpawn(@Nullable Entity entity, ItemStack stack) {
        // 160 ticks is the full countdown that particleTick's thresholds are measured against.
        this.spawnTimer = 160;
        this.inventory.setStackInSlot(0, stack.m_41620_(1));
        if (this.f_58857_ != null)
            this.f_58857_.m_220407_(GameEvent.f_157792_, this.m_58899_(), GameEvent.Context.m_223719_(entity, this.m_58900_()));
        this.m_6596_();
    }

    public static void spawnTick(Level level, BlockPos blockPos, BlockState state, PrismarineAltarBlockEntity blockEntity) {
        // This is a post-decrement, so the spawn fires when the value before the step is 1,
        // leaving 0. Starting from 160, that happens on the 160th tick.
        if (!blockEntity.isEmpty() && blockEntity.spawnTimer-- == 1) {
            Vec3 pos = blockPos.m_252807_();
            HeartOfTitanium entity = new HeartOfTitanium(level);
            // The entity is placed at m_252807_ of the block, raised by 0.5.
            entity.m_6034_(pos.f_82479_, pos.f_82480_ + 0.5, pos.f_82481_);
            level.m_7967_(entity);

            blockEntity.inventory.setStackInSlot(0, ItemStack.f_41583_);
            level.m_7260_(blockPos, state, state, 3);
            level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223722_(state));
            level.m_5594_(null, blockPos, SoundEvents.f_12521_, SoundSource.BLOCKS, 2.0F, 0.36F);
            // Runs after the slot is cleared, so the emptied state is the one passed on.
            m_155232_(level, blockPos, state);
        }
    }

    public static void particleTick(Level level, BlockPos blockPos, BlockState state, PrismarineAltarBlockEntity blockEntity) {
        if (!blockEntity.isEmpty()) {
            --blockEntity.spawnTimer;
            Vec3 pos = blockPos.m_252807_();
            // The column height is (160 - t) / 10 particles, each 0.25 higher than the last. At t
            // = 150 there is 1, and at t = 0 there are 16, reaching 4 blocks.
            for (int i = (160 - blockEntity.spawnTimer) / 10; i > 0; i--)
                level.m_7106_(ParticleTypes.f_123795_, pos.f_82479_, pos.f_82480_ + i / 4.0, pos.f_82481_, 0.0, 0.0, 0.0);
            if (blockEntity.spawnTimer < 80) {
                // The loop stops at the first failed roll, so the ring grows as an arc from i = 0.
                // The chance is (80 - t) / 40: it is 0.5 at t = 60, and at t of 40 or below all 24
                // points at π/12 steps close the circle.
                for (double i = 0; i < 24 && Math.random() < (80 - blockEntity.spawnTimer) / 40.0; i++) {
                    double x = pos.f_82479_ + 0.6 * Math.sin(Math.PI / 12 * i);
                    double y = pos.f_82480_ + 0.9;
                    double z = pos.f_82481_ - 0.6 * Math.cos(Math.PI / 12 * i);
                    level.m_7106_(MKBParticleTypes.BUBBLE.get(), x, y, z, 0.0, 0.0, 0.0);
                }
            }
            if (blockEntity.spawnTimer < 50) {
                // Same pattern at radius 0.8, one block higher, with chance (50 - t) / 20, which
                // is certain at t of 30 or below. There are 30 steps against 24 per turn, so the
                // last 6 overlap the first.
                for (double i = 0; i < 30 && Math.random() < (50 - blockEntity.spawnTimer) / 20.0; i++) {
                    double x = pos.f_82479_ + 0.8 * Math.sin(Math.PI / 12 * i);
                    double y = pos.f_82480_ + 1.4;
                    double z = pos.f_82481_ - 0.8 * Math.cos(Math.PI / 12 * i);
                    level.m_7106_(MKBParticleTypes.BUBBLE.get(), x, y, z, 0.0, 0.0, 0.0);
                }
            }
            // Random theta and phi place 256 particles in all directions on a sphere, each with
            // speed 0.6.
            if (blockEntity.spawnTimer == 0) {
                for (int i = 0; i < 256; i++) {
                    double theta = Math.random() * 2 * Math.PI;
                    double phi = (Math.random() - 0.5) * Math.PI;
                    double dx = Math.cos(theta) * Math.cos(phi) * 0.6;
                    double dy = Math.sin(phi) * 0.6;
                    double dz = Math.sin(theta) * Math.cos(phi) * 0.6;
                    level.m_7106_(ParticleTypes.f_123745_, pos.f_82479_, pos.f_82480_ + 0.8, pos.f_82481_, dx, dy, dz);
                }
                level.m_7106_(ParticleTypes.f_123812_, pos.f_82479_, pos.f_82480_ + 0.8, pos.f_82481_, 0.0, 0.0, 0.0);
            }
        } else {
            // Keeping an empty altar at 160 means the next item always starts a full countdown.
            blockEntity.spawnTimer = 160;
        }
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Missing keys give a timer of 0 and an empty slot, with no fallback to the root tag.
        if (nbt.m_128441_("SpawnTimer"))
            this.spawnTimer = nbt.m_128451_("SpawnTimer");
        else
            this.spawnTimer = 0;
        if (nbt.m_128441_("Inventory"))
            inventory.deserializeNBT(nbt.m_128469_("Inventory"));
        else
            inventory.setStackInSlot(0, ItemStack.f_41583_);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    /**
     * Shared by save and update tag so both carry the same timer and item.
     */
    private CompoundTag writeItem(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128405_("SpawnTimer", this.spawnTimer);
        nbt.m_128365_("Inventory", inventory.serializeNBT());
        return nbt;
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        writeItem(nbt);
    }

    @Override
    public CompoundTag m_5995_() {
        return writeItem(new CompoundTag());
    }
}
