/*
 * Main-hand use plays a sound and then splits by side. When level.f_46443_ is true it scatters 64
 * particles around the player; otherwise it spawns five SoulBoom entities spaced along the
 * player's view. Off-hand use does nothing. Every call returns the held stack without using it up.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.projectile.SoulBoom;
import com.synoto.makit_better.items.spec.WIPItem;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SoulScepterItem extends WIPItem {
    public SoulScepterItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // Off-hand use skips both the sound and the effects.
        if (hand == InteractionHand.MAIN_HAND){
            level.m_6263_(null, player.m_20185_(), player.m_20188_(), player.m_20189_(),
                    SoundEvents.f_11923_, SoundSource.PLAYERS, 1.0F, 1.25F);
            if (level.f_46443_){
                // Burst of particles in random directions around the player
                for (int i = 0; i < 64; i++) {
                    // range is below 1/3, so each particle's motion vector has length under about
                    // 0.33.
                    double range = level.f_46441_.m_188501_() / 3.0F;
                    double theta = level.f_46441_.m_188501_() * 2.0F * Math.PI;
                    // theta spans a full turn and phi runs from -π/2 to π/2, which covers every
                    // direction on a sphere. dx, dy and dz are that unit direction times range.
                    double phi = (level.f_46441_.m_188501_() - 0.5F) * Math.PI;
                    double dx = Math.cos(theta) * Math.cos(phi) * range;
                    double dy = Math.sin(phi) * range;
                    double dz = Math.sin(theta) * Math.cos(phi) * range;
                    // Each particle starts at the player's m_20227_(0.75) height and gets the
                    // vector as its motion arguments.
                    level.m_7106_(ParticleTypes.f_123745_, player.m_20185_(), player.m_20227_(0.75F), player.m_20189_(), dx, dy, dz);
                }
            } else {
                // Chain of explosions along the look direction
                for (int i = 0; i < 5; i++){
                    // Each centre is player.m_146892_() lowered 0.2 on y, plus the m_20252_ vector
                    // times 2.5, 5.5, 8.5, 11.5 and 14.5 for i = 0..4. Every boom is given 4.0.
                    SoulBoom boom = new SoulBoom(level, player, 4.0F,
                            player.m_146892_().m_82492_(0,0.2D,0)
                                    .m_82549_(player.m_20252_(0.5F)
                                            .m_82490_(2.5F + i * 3.0F)));
                    level.m_7967_(boom);
                }
            }
        }
        // m_19090_ is returned for both sides and for the off hand, and the stack is not changed.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
