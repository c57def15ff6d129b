/*
 * Keeps a player's charge-attack state as a Forge capability, saved to and loaded from NBT through
 * ChargeProvider. While charge is set, tick counts timer down on the server and looks for another
 * living entity within 0.7 blocks of the player. On contact it damages and knocks back nearby
 * entities, bounces the player and ends the charge. Damage scales with the share of the charge
 * still left. setCharge, setTimer, setChargeTime and setdamage must be set before tick can do
 * anything.
 */
package com.synoto.makit_better.capabilities;

import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.entities.EntityUtils;
import com.synoto.makit_better.init.MKBCapabilities;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import twilightforest.init.TFItems;

public class NagaChargeCapability {
    public static final ResourceLocation ID = new ResourceLocation("makit_better", "charge_cap");

    public interface INagaChargeCapability extends INBTSerializable<CompoundTag> {

        void tick(LivingEntity livingEntity);

        void setCharge(boolean isCharge);

        boolean isCharge();

        void setTimer(int timer);

        int getTimer();

        void setdamage(float damage);

        float getdamage();

        int getChargeTime();

        void setChargeTime(int time);

    }

    public static class NagaChargeCapabilityImp implements INagaChargeCapability {

        private boolean charge;
        public int timer;
        public int chargeTime;
        public float damage;

        @Override
        public void tick(LivingEntity livingEntity) {
            if (isCharge() && livingEntity instanceof Player player) {
                // The local timer keeps the value read before the decrement, so this tick works
                // with the old count. The client never decrements its copy.
                int timer = getTimer();
                setTimer(!player.m_9236_().f_46443_ ? timer - 1 : timer);

                if (timer > 0) {
                    // Contact means any other living entity in a slightly grown box that is no
                    // more than 0.7 blocks away.
                    AABB collideBox = player.m_20191_().m_82377_(0.8D, 0.75D, 0.8D);
                    List<LivingEntity> checks = player.m_9236_().m_45976_(LivingEntity.class, collideBox);
                    checks.remove(player);
                    checks.removeIf(check -> player.m_20270_(check) > 0.7D);
                    if (!checks.isEmpty()) {
                        // Contact with one entity hits every entity in this wider box within 2.25
                        // blocks, except allies per m_7307_.
                        List<LivingEntity> impact = player.m_9236_().m_45976_(LivingEntity.class,
                                player.m_20191_().m_82377_(2.25D, 0.8D, 2.25D));
                        impact.remove(player);
                        // Only the server deals damage and knockback. The bounce and the discharge
                        // below run on both sides.
                        if (!player.m_9236_().f_46443_) {
                            for (LivingEntity target : impact) {
                                if (!target.m_7307_(player) && player.m_20270_(target) < 2.25D) {
                                    // With chargeTime 20 and timer 5, percent is 0.25 and modifier
                                    // is sqrt(0.25) = 0.5. The 0.16 floor keeps modifier at least
                                    // 0.4, and each worn Twilight Forest piece adds 0.4.
                                    float percent = timer / (float) chargeTime;
                                    float modifier = Mth.m_14116_(Math.max(percent, 0.16f));
                                    if (CompatHandler.twilightforest){
                                        if (EntityUtils.hasArmor(player, TFItems.NAGA_CHESTPLATE)) modifier += 0.4F;
                                        if (EntityUtils.hasArmor(player, TFItems.NAGA_LEGGINGS)) modifier += 0.4F;
                                    }

                                    boolean hurt = target.m_6469_(player.m_269291_().m_269333_(player), this.damage * modifier);
                                    if (hurt) {
                                        player.m_5704_(target);
                                        target.m_5496_(SoundEvents.f_12009_, 1.6F,  1.25F);
                                        Vec3 viewVector = player.m_20252_(0.0F);
                                        Vec3 push = new Vec3(viewVector.f_82479_, viewVector.f_82480_ / 2.0D, viewVector.f_82481_);
                                        // Knockback follows the view direction with its vertical
                                        // part halved, scaled by 0.5 minus 0.3 times the target's
                                        // f_22278_ value; a value of 0.5 gives 0.35.
                                        target.m_246865_(push.m_82490_(0.5D - target.m_21133_(Attributes.f_22278_) * 0.3F));
                                    }
                                }
                            }
                        }
                        player.f_19812_ = true;
                        // The player's own motion is reversed and cut to 16 percent.
                        player.m_20256_(player.m_20184_().m_82490_(-0.16D));
                        discharge();
                    }
                }

                // A charge without contact ends on the tick that reads 0: starting at 3, ticks
                // read 3, 2 and 1 and check for contact, and the fourth tick discharges.
                if (timer == 0) discharge();
            }
        }

        private void discharge() {
            this.setCharge(false);
            setTimer(0);
        }

        @Override
        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        @Override
        public boolean isCharge() {
            return this.charge;
        }

        @Override
        public void setdamage(float damage) {
            this.damage=damage;
        }

        @Override
        public float getdamage() {
            return this.damage;
        }

        @Override
        public void setChargeTime(int time) {
            this.chargeTime=time;
        }

        @Override
        public int getChargeTime() {
            return this.chargeTime;
        }

        @Override
        public void setTimer(int timer) {
            this.timer=timer;
        }

        @Override
        public int getTimer() {
            return this.timer;
        }

        @Override
        public CompoundTag serializeNBT() {
            // These keys must match the ones read in deserializeNBT. Missing keys read back as
            // false or 0.
            CompoundTag tag = new CompoundTag();
            tag.m_128379_("isCharge", this.isCharge());
            tag.m_128350_("ChargeDamage", this.getdamage());
            tag.m_128405_("timer", this.getTimer());
            tag.m_128405_("ChargeTime", this.getChargeTime());
            return tag;
        }

        @Override

        public void deserializeNBT(CompoundTag tag) {
            this.setCharge(tag.m_128471_("isCharge"));
            this.setdamage(tag.m_128457_("ChargeDamage"));
            this.setTimer(tag.m_128451_("timer"));
            this.setChargeTime(tag.m_128451_("ChargeTime"));
        }

        public static class ChargeProvider implements ICapabilityProvider, ICapabilitySerializable<CompoundTag> {

            /**
             * Holds one lazily created instance that both getCapability and the NBT methods share.
             */
            private final LazyOptional<INagaChargeCapability> instance = LazyOptional.of(NagaChargeCapabilityImp::new);

            @Override
            public CompoundTag serializeNBT() {
                return instance.orElseThrow(NullPointerException::new).serializeNBT();
            }

            @Override
            public void deserializeNBT(CompoundTag tag) {
                instance.orElseThrow(NullPointerException::new).deserializeNBT(tag);
            }

            @Nonnull
            @Override
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, Direction side) {
                return MKBCapabilities.NAGA_CHARGE.orEmpty(cap, instance.cast());
            }


        }
    }

}
