/*
 * Short-lived area burst that calls m_20242_(true) in every constructor and runs a fixed schedule
 * in m_8119_, keyed on lifeTime. Its damage comes from the constructor and defaults to 2 when it
 * is built from EntityType alone. At the damage tick it hits living entities within 2.25 of it,
 * other than the owner. Each entity that is actually hurt also gets CurseOfResentmentEffect and a
 * push away from the centre. The tick sends event bytes 3 and 36, and m_7822_ turns them into
 * particles.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.effects.CurseOfResentmentEffect;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBParticleTypes;
import com.synoto.makit_better.init.MKBSounds;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SoulBoom extends Projectile {
    private final float damage;
    private int lifeTime = 0;

    public SoulBoom(EntityType<? extends SoulBoom> entityType, Level level) {
        super(entityType, level);
        this.damage = 2F;
        this.m_20242_(true);
    }

    public SoulBoom(Level level, LivingEntity owner, float damage) {
        this(level, owner, damage, owner.m_20183_().m_252807_());
    }

    /**
     * Takes an explicit position; the three-argument constructor passes a point derived from the
     * owner's m_20183_().
     */
    public SoulBoom(Level level, LivingEntity owner, float damage, Vec3 pos) {
        super(MKBEntityTypes.SOUL_BOOM.get(), level);
        this.damage = damage;
        this.m_20242_(true);
        this.m_5602_(owner);
        this.m_146884_(pos);
    }

    @Override
    protected void m_8097_() {
    }

    // Tick 0 shows the burst, tick 6 plays the sound, tick 7 deals area damage, after tick 15 it is removed
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (lifeTime == 0)
            this.m_9236_().m_7605_(this, (byte) 3);

        else if (lifeTime == 6) this.m_5496_(MKBSounds.CURSE_OF_RESENTMENT.get(),
                (float) (0.9F + 0.2F * Math.random()), 0F);

        else if (lifeTime == 7) {
            this.m_9236_().m_7605_(this, (byte) 36);
            // Grows the bounding box by 2.25 on each side for the first query; the m_20270_ check
            // below then keeps only entities under 2.25, so entities in the box's corners are
            // dropped.
            AABB collideBox = this.m_20191_().m_82377_(2.25, 2.25, 2.25);
            List<LivingEntity> impact = this.m_9236_().m_45976_(LivingEntity.class, collideBox);
            for (LivingEntity target : impact) {
                // The owner is never damaged by its own burst.
                if (target == this.m_19749_()) continue;
                if (this.m_20270_(target) < 2.25) {
                    boolean hurt = target.m_6469_(this.m_269291_().m_269333_((LivingEntity) this.m_19749_()), damage);
                    // The curse and the push apply only when the hurt call returns true, so a
                    // target that ignored the hit gets neither.
                    if (hurt) {
                        CurseOfResentmentEffect.applyEffect(target, 3, 30);
                        // The push is the unit vector from the burst to the target, scaled by 1
                        // minus 0.8 times the f_22278_ attribute: a value of 0 gives strength 1,
                        // and a value of 1 gives 0.2.
                        target.m_246865_(target.m_20182_().m_82546_(this.m_20182_())
                                .m_82541_().m_82490_(1 - target.m_21133_(Attributes.f_22278_) * 0.8F));
                    }
                }
            }
        }

        else if (lifeTime > 15) {
            this.m_146870_();
        }
        // The counter advances only where f_46443_ is false, so that side drives the schedule
        // above.
        if (!this.m_9236_().f_46443_) lifeTime++;
    }

    @Override
    public void m_7822_(byte event) {
        // Event 3 spawns one SOUL_BOOM particle at the centre, with zero speed.
        if (event == 3) {
            this.m_9236_().m_7106_(MKBParticleTypes.SOUL_BOOM.get(),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }
        else if (event == 36) {
        // Event 36 draws six particles at random points around the body, each with a small speed
        // taken from m_188583_() and scaled by 0.05.
        for (int i = 0; i < 6; ++i) {
            double speedX = this.f_19796_.m_188583_() * 0.05D;
            double speedY = this.f_19796_.m_188583_() * 0.05D;
            double speedZ = this.f_19796_.m_188583_() * 0.05D;
            this.m_9236_().m_7106_(ParticleTypes.f_235898_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), speedX, speedY, speedZ);
        }
        }
        else {
            // Other event bytes keep the parent handling.
            super.m_7822_(event);
        }
    }
}
