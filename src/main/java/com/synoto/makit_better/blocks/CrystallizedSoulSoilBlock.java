/*
 * Block that drops 2 to 9 experience when broken. In its animation tick it sometimes emits slow,
 * drifting particles from its top face or one of its four side faces.
 */
package com.synoto.makit_better.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CrystallizedSoulSoilBlock extends DropExperienceBlock {
    public CrystallizedSoulSoilBlock(BlockBehaviour.Properties properties) {
        super(properties, UniformInt.m_146622_(2, 9));
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos blockPos, RandomSource random) {
        // One set of speeds is drawn per call and shared by every particle. The vertical speed is
        // up to 0.01; the horizontal ones are divided by 20, so up to 0.0005.
        double speedx = random.m_188501_() * 0.01 / 20, speedy = random.m_188501_() * 0.01, speedz = random.m_188501_() * 0.01 / 20;
        // An 18% chance (floats above 0.82) of one particle at a random spot 0.1 above the top
        // face.
        if (random.m_188501_() > 0.82) {
            double dx = blockPos.m_123341_() + random.m_188501_();
            double dy = blockPos.m_123342_() + 1.1;
            double dz = blockPos.m_123343_() + random.m_188501_();
            level.m_7106_(ParticleTypes.f_235898_, dx, dy, dz, speedx, speedy, speedz);
        }
        // Each side face has its own 5% chance.
        if (random.m_188501_() > 0.95) {
            double dy = blockPos.m_123342_() + random.m_188501_(), dz = blockPos.m_123343_() + random.m_188501_();
            // First the face at the block's x, then the one at x+1; the two z faces follow the
            // same pattern, each spot random across its face.
            level.m_7106_(ParticleTypes.f_235898_, blockPos.m_123341_(), dy, dz, speedx, speedy, speedz);
        }
        if (random.m_188501_() > 0.95) {
            double dy = blockPos.m_123342_() + random.m_188501_(), dz = blockPos.m_123343_() + random.m_188501_();
            level.m_7106_(ParticleTypes.f_235898_, blockPos.m_123341_() + 1, dy, dz, speedx, speedy, speedz);
        }
        if (random.m_188501_() > 0.95) {
            double dx = blockPos.m_123341_() + random.m_188501_(), dy = blockPos.m_123342_() + random.m_188501_();
            level.m_7106_(ParticleTypes.f_235898_, dx, dy, blockPos.m_123343_(), speedx, speedy, speedz);
        }
        if (random.m_188501_() > 0.95) {
            double dx = blockPos.m_123341_() + random.m_188501_(), dy = blockPos.m_123342_() + random.m_188501_();
            level.m_7106_(ParticleTypes.f_235898_, dx, dy, blockPos.m_123343_() + 1, speedx, speedy, speedz);
        }
    }
}
