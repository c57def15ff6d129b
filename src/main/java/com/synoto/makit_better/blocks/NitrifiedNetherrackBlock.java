/*
 * A flammable block that explodes with power 2 and TNT-style block damage when it catches fire, is
 * caught in another explosion, is hit by a burning projectile, or is used with either of two
 * listed items. Explosions never drop it, and because being blown up sets off a fresh blast,
 * adjacent blocks of this kind set each other off in a chain.
 */
package com.synoto.makit_better.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class NitrifiedNetherrackBlock extends Block {

    public NitrifiedNetherrackBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Catching fire makes a power-2 TNT-style explosion on the server but does not remove this
     * block; the callers do that.
     */
    @Override
    public void onCaughtFire(BlockState blockstate, Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        if (!level.f_46443_) {
            Vec3 vec3 = pos.m_252807_();
            level.m_255391_(igniter, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 2.0F, false, Level.ExplosionInteraction.TNT);
        }
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter getter, BlockPos pos, Direction face) {
        return 20;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter getter, BlockPos pos, Direction face) {
        return 125;
    }

    @Override
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
        // Being destroyed by an explosion sets off a new one at this block's centre, which is what
        // lets blasts chain. No igniter is known here, so null is passed.
        if (!level.f_46443_) {
            Vec3 vec3 = pos.m_252807_();
            level.m_255391_(null, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 2.0F, false, Level.ExplosionInteraction.TNT);
        }
    }

    @Override
    public void m_5581_(Level level, BlockState blockState, BlockHitResult hitResult, Projectile projectile) {
        if (!level.f_46443_) {
            BlockPos blockpos = hitResult.m_82425_();
            Entity entity = projectile.m_19749_();
            // Only a burning projectile that may affect this position triggers the blast.
            if (projectile.m_6060_() && projectile.m_142265_(level, blockpos)) {
                this.onCaughtFire(blockState, level, blockpos, null, entity instanceof LivingEntity ? (LivingEntity)entity : null);
                // The block is removed after the blast because onCaughtFire leaves it in place.
                level.m_7471_(blockpos, false);
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        ItemStack itemstack = player.m_21120_(hand);
        // Any other held item falls back to the default use handling.
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(state, level, pos, player, hand, hitResult);
        } else {
            this.onCaughtFire(state, level, pos, hitResult.m_82434_(), player);
            // The block is cleared right after the blast, since onCaughtFire does not remove it.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
            // The item is read before the stack is damaged or shrunk, so the stat still names it
            // if the stack breaks or empties.
            Item item = itemstack.m_41720_();
            if (!player.m_7500_()) {
                // The first listed item loses one durability and sends the break event for the
                // used hand if it wears out; the other item is used up by one.
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, player, (player1) -> player1.m_21190_(hand));
                } else {
                    itemstack.m_41774_(1);
                }
            }
            player.m_36246_(Stats.f_12982_.m_12902_(item));
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }

    @Override
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Keeps this block from dropping as an item when an explosion destroys it.
        return false;
    }
}
