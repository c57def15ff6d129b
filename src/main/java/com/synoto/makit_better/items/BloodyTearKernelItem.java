/*
 * Every use plays a sound and applies SANGUINARY_THIRST for 800 ticks at amplifier 0. When
 * level.f_46443_ is true, it sprays 64 blood-dust particles outward from the player. Otherwise, it
 * shoves nearby living entities away and sets the item's cooldown, which gets shorter the more
 * entities are found.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBParticleTypes;
import com.synoto.makit_better.init.MKBSounds;

import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BloodyTearKernelItem extends Item {
    public BloodyTearKernelItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        level.m_6263_(null, player.m_20185_(), player.m_20188_(), player.m_20189_(), MKBSounds.BLOODY_TEAR_KERNEL_USE.get(), SoundSource.PLAYERS, 1.5F, 1.4F);
        player.m_7292_(new MobEffectInstance(MKBEffects.SANGUINARY_THIRST.get(), 800, 0));
        if(level.f_46443_) {
            for (int i = 0; i < 64; i++) {
                // Each particle's velocity is a random direction times a speed in [0.2, 0.7):
                // theta spans a full turn and phi spans -π/2 to π/2, spreading the particles over
                // a sphere.
                final double range = level.f_46441_.m_188501_() / 2.0F + 0.2D;
                final double theta = level.f_46441_.m_188501_() * 2.0F * Math.PI;
                final double phi = (level.f_46441_.m_188501_() - 0.5F) * Math.PI;

                final double dx = Math.cos(theta) * Math.cos(phi) * range;
                final double dy = Math.sin(phi) * range;
                final double dz = Math.sin(theta) * Math.cos(phi) * range;

                level.m_7106_(MKBParticleTypes.BLOOD_DUST.get(), player.m_20185_(), player.m_20227_(0.5D), player.m_20189_(), dx, dy, dz);
            }
        } else {
            int cooldown = 1200;
            List<Entity> entities = level.m_45933_(player, player.m_20191_().m_82400_(2.5D));
            for (Entity entity : entities) {
                // The 30-tick cut comes before the skip test, so skipped entities shorten the
                // cooldown too: ten entities give 900 and forty give 0.
                cooldown -=30;
                if (entity.m_20147_()) continue;
                double distance = entity.m_20280_(player);
                // The m_20280_ value is floored at 1 so the division below can never be by zero or
                // blow up.
                distance = Math.max(distance, 1.0D);
                if(entity instanceof LivingEntity) {
                    // The push is the player-to-entity offset times 1.6, divided by the clamped
                    // value, with the vertical part cut by a further 1.5; an offset of (2, 0, 0)
                    // with a value of 4 gives 0.8.
                    Vec3 delta = entity.m_20318_(0.0F).m_82546_(player.m_20318_(0.0F)).m_82490_(1.6F);
                    entity.m_5997_(delta.f_82479_ / distance, (delta.f_82480_)/ distance / 1.5D, delta.f_82481_ / distance);
                }
            }
            player.m_36335_().m_41524_(this, cooldown);
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(interactionHand));
    }

}
