/*
 * Soul bone arrow that passes 2.5 to m_36781_ in every constructor and trails SOUL_DROPLET
 * particles while flying. After the AbstractArrow hit handling, it applies CurseOfResentmentEffect
 * with arguments 2 and 10 to a living target. It follows the same layout as RoseArrow but keeps no
 * state that depends on the owner.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.effects.CurseOfResentmentEffect;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SoulBoneArrow extends AbstractArrow {
    public SoulBoneArrow(EntityType<? extends SoulBoneArrow> entityType, Level level) {
        super(entityType, level);
        this.m_36781_(2.5D);
    }

    public SoulBoneArrow(Level level, Entity owner) {
        super(MKBEntityTypes.SOUL_BONE_ARROW.get(), level);
        this.m_36781_(2.5D);
        this.m_5602_(owner);
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
    }

    public SoulBoneArrow(Level level, double x, double y, double z) {
        super(MKBEntityTypes.SOUL_BONE_ARROW.get(), x, y, z, level);
        this.m_36781_(2.5D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only while f_46443_ is set and f_36703_ is clear.
        if (this.m_9236_().f_46443_ && !this.f_36703_) {
            Vec3 vec3 = this.m_20184_();
            double motionX = vec3.f_82479_;
            double motionY = vec3.f_82480_;
            double motionZ = vec3.f_82481_;
            // The random test sits in the loop condition, so the loop stops at the first failed
            // draw: no particle half the time, one a quarter of the time and two a quarter of the
            // time, placed at 0 and 1/2 of the velocity ahead.
            for (int i = 0; i < 2 && Math.random() > 0.5; i++) {
                double speedx = (Math.random() - 0.5) * 0.1;
                double speedy = (Math.random() - 0.2) * 0.1;
                double speedz = (Math.random() - 0.5) * 0.1;
                // The arrow's velocity is subtracted from each particle's speed, so droplets move
                // backward relative to the flight, plus jitter of ±0.05 on x and z and -0.02 to
                // 0.08 on y.
                this.m_9236_().m_7106_(MKBParticleTypes.SOUL_DROPLET.get(),
                        this.m_20185_() + motionX * i / 2,
                        this.m_20186_() + motionY * i / 2,
                        this.m_20189_() + motionZ * i / 2,
                        speedx - motionX, speedy - motionY, speedz - motionZ);
            }
        }
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return new ItemStack(MKBItems.SOUL_BONE_ARROW.get());
    }

    @Override
    protected void m_7761_(@NotNull LivingEntity living) {
        super.m_7761_(living);
        CurseOfResentmentEffect.applyEffect(living, 2, 10);
    }
}
