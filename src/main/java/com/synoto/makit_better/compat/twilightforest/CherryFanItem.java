/*
 * A fan item built on PeacockFanItem. Each use computes shouldFall on both sides from the same
 * player state, then splits by side. The server fans blocks and entities in a cube ahead of the
 * player, damages the stack by half the fanned count plus one, and may set the falling capability.
 * The client changes the player's velocity, spawns particles and plays the whoosh sound. doFan
 * sums fanBlocksInAABB and fanEntitiesInAABB over one box from getEffectAABB, and that sum sets
 * the durability cost.
 */
package com.synoto.makit_better.compat.twilightforest;

import com.synoto.makit_better.init.MKBItems;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.network.PacketDistributor;

import twilightforest.block.LightableBlock;
import twilightforest.capabilities.CapabilityList;
import twilightforest.capabilities.fan.FeatherFanFallCapability;
import twilightforest.init.TFSounds;
import twilightforest.item.PeacockFanItem;
import twilightforest.network.TFPacketHandler;
import twilightforest.network.ThrowPlayerPacket;
import twilightforest.util.WorldUtil;

public class CherryFanItem extends PeacockFanItem {
    public CherryFanItem(Properties prop) {
        super(prop);
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, @Nonnull List<Component> tooltip, @Nonnull TooltipFlag flag) {
        // Keeps the parent's tooltip lines and appends the WIP text after them.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(MKBItems.WIP_TEXT);
    }

    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, @Nonnull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // True only when m_20096_ and m_6069_ are both false and the falling capability is present
        // and reads false. A missing capability defaults to true, which makes this false.
        boolean shouldFall = !player.m_20096_() && !player.m_6069_() && !player.getCapability(CapabilityList.FEATHER_FAN_FALLING).map(FeatherFanFallCapability::getFalling).orElse(true);
        if (!world.m_5776_()) {
            // Integer halving: 5 fanned gives 2, so the stack takes 3 damage, and fanning nothing
            // still costs 1.
            int fanned = this.doFan(world, player) / 2;
            stack.m_41622_(fanned + 1, player, (p) -> p.m_21190_(hand));
            if (shouldFall) {
                // While the flag stays true, later uses compute shouldFall as false.
                player.getCapability(CapabilityList.FEATHER_FAN_FALLING).ifPresent((cap) -> cap.setFalling(true));
            }
            player.m_6672_(hand);
            return InteractionResultHolder.m_19098_(stack);
        } else {
            if (player.m_21255_()) {
                Vec3 look = player.m_20154_();
                Vec3 motion = player.m_20184_();
                // Per axis, the added velocity is look times 0.16 plus half of (look times 2 minus
                // motion), with 0.6 more on y. For example, look x 1 and motion x 0 add 1.16 to x.
                player.m_20256_(motion.m_82520_(look.m_7096_() * 0.16 + (look.m_7096_() * 2.0 - motion.m_7096_()) * 0.5, look.m_7098_() * 0.16 + (look.m_7098_() * 2.0 - motion.m_7098_()) * 0.5 + 0.6, look.m_7094_() * 0.16 + (look.m_7094_() * 2.0 - motion.m_7094_()) * 0.5));
            }

            if (shouldFall) {
                Vec3 motion = player.m_20184_();
                // Horizontal motion is scaled by 1.5 and vertical motion is replaced by 1.6.
                player.m_20334_(motion.m_7096_() * 1.5, 1.6, motion.m_7094_() * 1.5);
            } else {
                // This particle box (range 1.5, half size 2) is smaller and nearer than the box
                // the server fans (3.5 and 3), so it only affects visuals.
                AABB fanBox = this.getEffectAABB(player, 1.5D, 2.0D);
                Vec3 lookVec = player.m_20154_();

                for (int i = 0; i < 30; ++i) {
                    // Each of the 30 particles starts at a random point inside the box, with each
                    // coordinate scaled between that axis's min and max, and gets the look vector
                    // as its velocity.
                    world.m_7106_(ParticleTypes.f_123796_, fanBox.f_82288_ + world.m_213780_().m_188501_() * (fanBox.f_82291_ - fanBox.f_82288_), fanBox.f_82289_ + world.m_213780_().m_188501_() * (fanBox.f_82292_ - fanBox.f_82289_), fanBox.f_82290_ + world.m_213780_().m_188501_() * (fanBox.f_82293_ - fanBox.f_82290_), lookVec.m_7096_(), lookVec.m_7098_(), lookVec.m_7094_());
                }
            }

            player.m_5496_(TFSounds.FAN_WHOOSH.get(), 1.0F + world.m_213780_().m_188501_(), world.m_213780_().m_188501_() * 0.7F + 0.3F);
            return InteractionResultHolder.m_19090_(stack);
        }
    }

    private int doFan(Level world, Player player) {
        AABB fanBox = this.getEffectAABB(player, 3.5D, 3.0D);
        return this.fanBlocksInAABB(world, fanBox, player) + this.fanEntitiesInAABB(world, player, fanBox);
    }

    private AABB getEffectAABB(Player player, double range, double radius) {
        Vec3 srcVec = new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_());
        Vec3 lookVec = player.m_20154_().m_82490_(range);
        Vec3 destVec = srcVec.m_82520_(lookVec.m_7096_(), lookVec.m_7098_(), lookVec.m_7094_());
        // Offsets the start point by the scaled m_20154_ vector and grows a cube of side 2 times
        // radius around it. With radius 3, as in doFan, the cube spans 6 blocks per axis.
        return new AABB(destVec.m_7096_() - radius, destVec.m_7098_() - radius, destVec.m_7094_() - radius, destVec.m_7096_() + radius, destVec.m_7098_() + radius, destVec.m_7094_() + radius);
    }

    private int fanEntitiesInAABB(Level world, Player player, AABB fanBox) {
        Vec3 moveVec = player.m_20154_().m_82490_(2.0D);
        int fannedEntities = 0;
        Iterator<Entity> entities = world.m_45976_(Entity.class, fanBox).iterator();

        while (entities.hasNext()) {
            Entity entity = entities.next();
            // Entities with m_6094_ true, item entities and projectiles each get moveVec and add 1
            // toward the durability cost.
            if (entity.m_6094_() || entity instanceof ItemEntity || entity instanceof Projectile) {
                entity.m_20334_(moveVec.m_7096_(), moveVec.m_7098_(), moveVec.m_7094_());
                ++fannedEntities;
            }

            // Other players get a packet so their own client applies the throw. The user and
            // players with m_6144_ true are skipped. Each thrown player adds 2 and sets a 40-tick
            // cooldown on the fan. A player can match both branches and add 3.
            if (entity instanceof ServerPlayer) {
                ServerPlayer pushedPlayer = (ServerPlayer) entity;
                if (pushedPlayer != player && !pushedPlayer.m_6144_()) {
                    TFPacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> pushedPlayer),
                            new ThrowPlayerPacket(moveVec.m_7096_(), moveVec.m_7098_(), moveVec.m_7094_()));
                    player.m_36335_().m_41524_(this, 40);
                    fannedEntities += 2;
                }
            }
        }

        return fannedEntities;
    }

    private int fanBlocksInAABB(Level world, AABB box, Player player) {
        int fannedBlocks = 0;

        BlockPos pos;
        // The update clause adds fanBlock's result for the position just read, so the total is the
        // sum of costs over every position in the box.
        for (Iterator<BlockPos> blocks = WorldUtil.getAllInBB(box).iterator(); blocks.hasNext(); fannedBlocks += this.fanBlock(world, pos, player)) {
            pos = blocks.next();
        }

        return fannedBlocks;
    }

    private int fanBlock(Level world, BlockPos pos, Player player) {
        int cost = 0;
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() instanceof FlowerBlock) {
            // A flower breaks only when m_188503_(3) returns 0 and the posted BreakEvent is not
            // cancelled. Only these breaks add 1 to the cost.
            if (world.m_213780_().m_188503_(3) == 0 && !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) {
                world.m_46961_(pos, true);
                ++cost;
            }
        } else if (state.m_60734_() instanceof AbstractCandleBlock && state.m_61143_(AbstractCandleBlock.f_151895_)) {
            AbstractCandleBlock.m_151899_(null, state, world, pos);
        } else {
            Block block = state.m_60734_();
            if (block instanceof LightableBlock) {
                LightableBlock lightable = (LightableBlock) block;
                if (state.m_61143_(LightableBlock.LIGHTING) != LightableBlock.Lighting.NONE) {
                    lightable.extinguish(null, state, world, pos);
                }
            }
        }

        return cost;
    }
}
