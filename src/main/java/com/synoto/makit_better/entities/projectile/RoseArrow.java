/*
 * Rose arrow that trails ROSE_DRIP particles while flying and, when it hits a living target, adds
 * EMBRACE_OF_ROSE on top of the AbstractArrow hit handling. The constructor that takes an owner
 * checks the owner's gear once and stores two boost flags. m_7761_ later reads those flags to pick
 * the effect's duration and amplifier. The other two constructors leave both flags false, so
 * arrows built through them always give the base effect.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.compat.enigmaticlegacy.ELCompats;
import com.synoto.makit_better.entities.EntityUtils;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RoseArrow extends AbstractArrow {
    /**
     * Set only by the owner constructor, from whether the owner wears ROSE_GOLD_LEGGINGS; raises
     * the effect amplifier from 0 to 1.
     */
    private boolean leggingsBoost = false;
    /**
     * Set only when CompatHandler.enigmaticlegacy is on and the owner is a LivingEntity with
     * ROSE_GOLDEN_RING as a curio; lengthens the effect from 320 to 500.
     */
    private boolean ringBoost = false;

    public RoseArrow(EntityType<? extends RoseArrow> entityType, Level level) {
        super(entityType, level);
        this.m_36781_(3.0D);
    }

    public RoseArrow(Level level, Entity owner) {
        super(MKBEntityTypes.ROSE_ARROW.get(), level);
        this.m_36781_(3.0D);
        this.m_5602_(owner);
        // Spawns at the owner's x and z, 0.1 below the owner's m_20188_() height.
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
        this.leggingsBoost = EntityUtils.hasArmor(owner, MKBItems.ROSE_GOLD_LEGGINGS);
        if (CompatHandler.enigmaticlegacy && owner instanceof LivingEntity livingEntity) {
            this.ringBoost = EntityUtils.hasCurio(livingEntity, ELCompats.ELItems.ROSE_GOLDEN_RING);
        }
    }

    public RoseArrow(Level level, double x, double y, double z) {
        super(MKBEntityTypes.ROSE_ARROW.get(), x, y, z, level);
        this.m_36781_(3.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only while f_46443_ is set and f_36703_ is clear.
        if (this.m_9236_().f_46443_ && !this.f_36703_) {
            Vec3 vec3 = this.m_20184_();
            // Places three particles at 0, 1/3 and 2/3 of the current velocity along the path,
            // with random drift of up to ±0.1 on x and z and between -0.05 and 0.15 on y.
            for (int i = 0; i < 3; i++) {
                double speedx = (Math.random() - 0.5) * 0.2;
                double speedy = (Math.random() - 0.25) * 0.2;
                double speedz = (Math.random() - 0.5) * 0.2;
                this.m_9236_().m_7106_(MKBParticleTypes.ROSE_DRIP.get(),
                        this.m_20185_() + vec3.f_82479_ * i / 3,
                        this.m_20186_() - (double) 0.1F + vec3.f_82480_ * i / 3,
                        this.m_20189_() + vec3.f_82481_ * i / 3,
                        speedx, speedy, speedz);
            }
        }
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return new ItemStack(MKBItems.ROSE_ARROW.get());
    }

    @Override
    protected void m_7761_(@NotNull LivingEntity living) {
        super.m_7761_(living);
        // Example: with both boosts the effect lasts 500 with amplifier 1; with neither boost it
        // lasts 320 with amplifier 0.
        MobEffectInstance mobeffectinstance = new MobEffectInstance(MKBEffects.EMBRACE_OF_ROSE.get(), ringBoost ? 500 : 320, leggingsBoost ? 1 : 0);
        living.m_7292_(mobeffectinstance);
    }
}
