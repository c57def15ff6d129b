/*
 * Provides a held-use fire weapon built on LampOfCindersItem, where elapsed use time sets both the
 * damage and the particle type through getDamage and getParticle, which step up at 50 and 100. In
 * each m_5929_ call, client worlds spawn three particles, while server worlds hit living entities
 * in a 70-degree cone within 3.6 units. At useTime 160 the user takes a backlash, and at 162 the
 * stack and user get a final round of calls. m_5551_ fires a wider, stronger burst when use lasted
 * more than 20. Both handlers call the LampOfCindersItem versions last.
 */
package com.synoto.makit_better.compat.twilightforest;

import com.synoto.makit_better.entities.animated.AnimatedEntity;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import twilightforest.init.TFParticleType;
import twilightforest.init.TFSounds;
import twilightforest.item.LampOfCindersItem;

public class CurseOfCindersItem extends LampOfCindersItem implements Vanishable {

    public CurseOfCindersItem(Properties props) {
        super(props);
    }

    /**
     * Calls player.m_6672_ with the hand and returns the hand's stack through
     * InteractionResultHolder.m_19090_; no cooldown or durability is checked here, so all gating
     * happens in m_5929_.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, @Nonnull InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }

    @Override
    public void m_5929_(Level world, LivingEntity livingEntity, ItemStack stack, int timeLeft) {
        // useTime grows by one for each drop of one in timeLeft and is 0 when timeLeft equals
        // m_8105_(stack), so every threshold below counts from that point.
        int useTime = this.m_8105_(stack) - timeLeft;

        if (useTime % 5 == 0) {
            // The sound plays only when useTime is a multiple of 5, and its pitch is 0.4 times
            // Math.random() plus damage over 4: between 0.5 and 0.9 while damage is 2, and between
            // 1.0 and 1.4 from useTime 100.
            livingEntity.m_5496_(TFSounds.LAMP_BURN.get(), 0.75F, (float) (0.4F * Math.random() + getDamage(useTime) / 4F));
        }

                // The two sides split the work here, so particles never appear where f_46443_ is
                // false and no damage is dealt where it is true.
                if (world.f_46443_) {
                    Vec3 look = livingEntity.m_20252_(0.5F);
                    for (int i = 0; i < 3; i++) {
                       // Each particle gets its own random turn of the look vector, so the three
                       // spread out instead of overlapping, and the 0.4 scale sets their speed.
                       Vec3 vec = look.m_82524_(((livingEntity.m_217043_().m_188501_() / 2.5F - 0.2F) * (float) Math.PI)).m_82535_(((livingEntity.m_217043_().m_188501_() / 4F - 0.125F) * (float) Math.PI)).m_82490_(0.4D);
                       world.m_7106_(getParticle(useTime), livingEntity.m_20185_(), livingEntity.m_20227_(0.8), livingEntity.m_20189_(), vec.f_82479_, vec.f_82480_, vec.f_82481_);
                    }
                }
                else {

                    // The box passed through m_82400_(5) only gathers candidates; the 3.6 distance
                    // test below decides who is hit.
                    List<Entity> found = world.m_45933_(livingEntity, livingEntity.m_20191_().m_82400_(5));
                    for (Entity entity : found) {
                        // Entities for which m_20147_ returns true are skipped and never hit.
                        if (entity.m_20147_()) continue;

                        float entityHitAngle = (float) AnimatedEntity.getAngleBetweenEntities(livingEntity, entity);

                        //正面扇形和侧面扇形
                        float entityAttackingAngle = livingEntity.f_19859_ % 360 - 180F;

                        // Both angles are moved into 0 to 360 before subtracting, and the
                        // difference is wrapped into -180 to 180.
                        if (entityHitAngle < 0) entityHitAngle += 360;
                        if (entityAttackingAngle < 0) entityAttackingAngle += 360;

                        // Example: f_19859_ of 90 gives -90, which moves to 270, and an entity
                        // angle of 290 then gives 20, inside the cone; an entity angle of 10
                        // against an attacking angle of 350 gives -340, which wraps to 20 as well.
                        float entityRelativeAngle = Mth.m_14177_(entityHitAngle - entityAttackingAngle);

                        if (entityRelativeAngle <= 35 && entityRelativeAngle >= -35) {
                            // Only LivingEntity targets closer than 3.6 are hit, so entities in
                            // the corners of the search box are dropped.
                            if (entity instanceof LivingEntity target && entity.m_20270_(livingEntity) < 3.6D) {
                                DamageSource source = livingEntity.m_269291_().m_269387_();
                                target.m_6469_(source, getDamage(useTime));
                            }
                        }
                    }
                }

                // Equality means this backlash runs once per use: player cooldown, m_20254_(5), a
                // 4.0 hit on the user and four 200-long MobEffectInstances.
                if (useTime == 160) {
                    livingEntity.m_5496_(SoundEvents.f_11913_, 0.75F, 1.0F);

                    if (world.f_46443_) {
                        world.m_7106_(ParticleTypes.f_123813_, livingEntity.m_20208_(0.6D), livingEntity.m_20227_(0.8), livingEntity.m_20262_(0.6D), 0, 0, 0);
                        world.m_7106_(ParticleTypes.f_123813_, livingEntity.m_20208_(0.6D), livingEntity.m_20227_(0.8), livingEntity.m_20262_(0.6D), 0, 0, 0);
                    }
                    //额外CD
                    if (livingEntity instanceof Player player) player.m_36335_().m_41524_(stack.m_41720_(), 200);
                    livingEntity.m_20254_(5);
                    livingEntity.m_6469_(livingEntity.m_269291_().m_269549_(), 4.0F);

                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200));
                }
                if (useTime == 162) {
                    //额外CD
                    if (livingEntity instanceof Player player) player.m_36335_().m_41524_(stack.m_41720_(), 200);

                    // At 162 the amount passed to m_41622_ is 162 / 10 = 16, and the lambda hands
                    // the user's m_7655_ to m_21190_ before m_5810_ is called.
                    stack.m_41622_(useTime / 10, livingEntity, owner -> owner.m_21190_(livingEntity.m_7655_()));
                    livingEntity.m_5810_();
                }
        // The parent handler runs on every call, including the 160 and 162 calls.
        super.m_5929_(world, livingEntity, stack, timeLeft);
    }

    @Override
    public void m_5551_(ItemStack stack, Level world, LivingEntity living, int timeLeft) {
        int useTime = this.m_8105_(stack) - timeLeft;
        // The amount is useTime / 10 with integer division, so 9 gives 0, 25 gives 2 and 150 gives
        // 15, and this runs even when no burst follows.
        stack.m_41622_(useTime / 10, living, owner -> owner.m_21190_(living.m_7655_()));
        // At 20 or less, only the m_41622_ call above and the super call take effect.
        if (useTime <= 20) {
        }
        else if (world.f_46443_) {
            Vec3 look = living.m_20252_(0.5F);
            // 36 particles at speed 0.7 make this burst larger than the three particles at 0.4
            // spawned during use.
            for (int i = 0; i < 36; i++) {
                Vec3 vec = look.m_82524_(((living.m_217043_().m_188501_() / 2.5F - 0.2F) * (float) Math.PI)).m_82535_(((living.m_217043_().m_188501_() / 4F - 0.125F) * (float) Math.PI)).m_82490_(0.7D);
                world.m_7106_(getParticle(useTime), living.m_20185_(), living.m_20227_(0.8), living.m_20189_(), vec.f_82479_, vec.f_82480_, vec.f_82481_);
            }
        }
        else {

            List<Entity> found = world.m_45933_(living, living.m_20191_().m_82400_(5));
            for (Entity entity : found) {
                if (entity.m_20147_()) continue;

                float entityHitAngle = (float) AnimatedEntity.getAngleBetweenEntities(living, entity);

                //正面扇形和侧面扇形
                float entityAttackingAngle = living.f_19859_ % 360 - 180F;

                if (entityHitAngle < 0) entityHitAngle += 360;
                if (entityAttackingAngle < 0) entityAttackingAngle += 360;

                float entityRelativeAngle = Mth.m_14177_(entityHitAngle - entityAttackingAngle);

                // The angle math matches m_5929_, but the cone is 100 degrees wide and the reach
                // is below 4.5.
                if (entityRelativeAngle <= 50 && entityRelativeAngle >= -50) {
                    if (entity instanceof LivingEntity target && entity.m_20270_(living) < 4.5D) {
                        DamageSource source = living.m_269291_().m_269387_();
                        // Example: at useTime 120, getDamage gives 4, so the target takes 12 and
                        // (int)(4 * 5) = 20 is passed to m_20254_; at useTime 30 the values are 6
                        // and 10.
                        target.m_6469_(source, getDamage(useTime) * 3F);
                        living.m_7334_(target);
                        target.m_20254_((int) (getDamage(useTime) * 5));
                    }
                }
            }
        }

        super.m_5551_(stack, world, living, timeLeft);
    }

    /**
     * Below 50 this gives f_123744_, from 50 to 99 f_123745_, and from 100 OMINOUS_FLAME, the same
     * steps as getDamage, so the visuals and the damage change together.
     */
    private ParticleOptions getParticle(int useTime) {
        return useTime >= 100 ? TFParticleType.OMINOUS_FLAME.get() :
                useTime >= 50 ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_;
    }

    /**
     * 2 below 50, 3 from 50 to 99 and 4 from 100; m_5551_ scales this by 3 for damage and by 5 for
     * m_20254_.
     */
    private float getDamage(int useTime) {
        return useTime >= 100 ? 4F :
                useTime >= 50 ? 3F : 2F;
    }
}
