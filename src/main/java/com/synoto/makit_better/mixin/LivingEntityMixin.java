/*
 * Hooks living entities so that the ANCIENT_ABYSS_POWER effect also counts as the vanilla
 * MobEffects.f_19592_ effect. It adds LIFE_STEAL to the base attributes and lets a filled blood
 * vessel held in either hand save its holder from death. It also plays custom particle bursts for
 * entity events -37 and -36. The hasEffect and getEffect hooks work as a pair so that a check and
 * the lookup after it agree.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.init.MKBAttributes;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;

import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgePlayer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements IForgePlayer {

    @Shadow public abstract ItemStack m_21120_(InteractionHand hand);
    @Shadow public abstract void m_21153_(float amount);
    @Shadow public abstract boolean m_7292_(MobEffectInstance effectInstance);
    @Shadow @Final private Map<MobEffect, MobEffectInstance> f_20945_;
    @Shadow public abstract boolean m_21023_(MobEffect effect);
    @Shadow public abstract boolean m_21219_();
    @Shadow public abstract boolean m_6117_();

    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Runs after vanilla: the answer becomes true if either f_19592_ itself or ANCIENT_ABYSS_POWER
     * is in the active effects map.
     */
    @Inject(method = "hasEffect", at = @At("RETURN"), cancellable = true)
    private void hasEffectAbyss(MobEffect effect, CallbackInfoReturnable<Boolean> cir){
        if (effect.equals(MobEffects.f_19592_)){
            cir.setReturnValue(cir.getReturnValue() || this.f_20945_.containsKey(MKBEffects.ANCIENT_ABYSS_POWER.get()));
        }
    }

    /**
     * The abyss instance is substituted only when f_19592_ is truly absent, so a real f_19592_
     * wins; the substitute keeps its own duration and amplifier, and it is null when
     * ANCIENT_ABYSS_POWER is absent too.
     */
    @Inject(method = "getEffect", at = @At("RETURN"), cancellable = true)
    private void getEffectAbyss(MobEffect effect, CallbackInfoReturnable<MobEffectInstance> cir){
        if (effect.equals(MobEffects.f_19592_) && !this.f_20945_.containsKey(effect)){
            cir.setReturnValue(this.f_20945_.get(MKBEffects.ANCIENT_ABYSS_POWER.get()));
        }
    }

    /**
     * Adds LIFE_STEAL to the base attribute builder whenever that attribute is registered; if it
     * is absent, the builder is left unchanged.
     */
    @Inject(method = "createLivingAttributes", at = @At("RETURN"), cancellable = true)
    private static void createLivingAttributes(CallbackInfoReturnable<AttributeSupplier.Builder> cir){
        MKBAttributes.LIFE_STEAL.ifPresent(lifeSteel ->{
            cir.setReturnValue(cir.getReturnValue().m_22266_(lifeSteel));
        });
    }

    /**
     * Injected at the head, so a held vessel is checked before the vanilla totem logic; when no
     * vessel is found the callback is left alone and vanilla runs. Damage in the
     * DamageTypeTags.f_268738_ tag skips the vessel entirely.
     */
    @Inject(method = "checkTotemDeathProtection", at = @At("HEAD"), cancellable = true)
    private void checkTotemDeathProtection(DamageSource source, CallbackInfoReturnable<Boolean> cir){
        // raise when die
        if (!source.m_269533_(DamageTypeTags.f_268738_)) {
            ItemStack savedStack = null;
            // Hands are scanned in enum order, main hand then off hand, so a vessel in the main
            // hand is used first.
            for(InteractionHand interactionhand : InteractionHand.values()) {
                ItemStack heldStack = this.m_21120_(interactionhand);
                if (heldStack.m_150930_(MKBItems.BLOOD_VESSEL_FILLED.get())) {
                    // Copies before shrinking, so savedStack stays non-null even when the held
                    // stack drops to zero; only the first matching hand is consumed.
                    savedStack = heldStack.m_41777_();
                    heldStack.m_41774_(1);
                    break;
                }
            }
            if (savedStack != null) {
                // Health is set to 1 and all effects are cleared before the new ones are added, so
                // the clear does not remove the four effects below.
                this.m_21153_(1.0F);
                this.m_21219_();
                // Durations are in ticks: 50 is 2.5 seconds, 300 is 15 seconds and 800 is 40
                // seconds; SANGUINARY_THIRST at amplifier 2 is level III.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 50, 4));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 50, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 0));
                this.m_7292_(new MobEffectInstance(MKBEffects.SANGUINARY_THIRST.get(), 800, 2));
                // Event 35 goes to the vanilla handler, because handleEntityEvent below only adds
                // cases for -37 and -36. Returning true cancels the vanilla check and reports the
                // death as prevented.
                this.m_9236_().m_7605_(this, (byte)35);
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "handleEntityEvent", at = @At("TAIL"))
    public void handleEntityEvent(byte eventId, CallbackInfo ci) {
        // Spawns twelve pairs of particles at random points in the bounding box, with x and z
        // within half the width either side and y from feet to top. Each moves outward at 0.08 of
        // its offset, so a 0.6-wide box gives horizontal speeds up to 0.024, and the SOUL_DROPLET
        // copy rises at a third of the vertical speed.
        if(eventId == -37) {
            for(int i = 0; i < 12; i++) {
                double dx = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5F) * this.m_20191_().m_82362_();
                double dy = this.m_20186_() + this.f_19796_.m_188501_() * this.m_20191_().m_82376_();
                double dz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5F) * this.m_20191_().m_82385_();
                double speedx = (dx - this.m_20185_()) * 0.08D;
                double speedy = this.f_19796_.m_188501_() * 0.04D;
                double speedz = (dz - this.m_20189_()) * 0.08D;
                this.m_9236_().m_7106_(ParticleTypes.f_235898_, dx, dy, dz, speedx, speedy, speedz);
                this.m_9236_().m_7106_(MKBParticleTypes.SOUL_DROPLET.get(), dx, dy, dz, speedx, speedy / 3, speedz);
            }
        } else if (eventId == -36) {
            double BBx = this.m_20191_().m_82362_();
            double BBy = this.m_20191_().m_82376_();
            double BBz = this.m_20191_().m_82385_();
            // The radius is the box's horizontal diagonal, capped at 4; for a 0.6 by 0.6 box it is
            // about 0.85, so the loop below runs for i = 0..3 and spawns four star-dust particles.
            double radius = Math.min(Math.sqrt(BBx * BBx + BBz * BBz), 4);
            for(int i = 0; i < 4 * radius; i++) {
                double dx = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5D) * BBx;
                double dy = this.m_20186_() + this.f_19796_.m_188501_() * BBy;
                double dz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5D) * BBz;
                double speedx = (dx - this.m_20185_()) * 0.1D;
                double speedy = (dy - this.m_20186_()) * 0.1D;
                double speedz = (dz - this.m_20189_()) * 0.1D;
                this.m_9236_().m_7106_(MKBParticleTypes.STAR_DUST.get(), dx, dy, dz, speedx, speedy / 2, speedz);
            }
            // Spawns a ring of 24 particles, all at the centre and 20% up the box. Angles i / 12 *
            // PI step 15 degrees round a full circle, horizontal speed is half the radius, and
            // vertical speed lies in [-0.002, 0.018).
            for(double i = 0; i < 24; i += 1) {
                double dx , dy, dz;
                double py = this.m_20186_() + BBy * 0.2D;
                dx = radius * Math.cos((float)(i / 12) * Math.PI) * 0.5;
                dy = this.f_19796_.m_188501_() * 0.02D - 0.002D;
                dz = radius * Math.sin((float)(i / 12) * Math.PI) * 0.5;
                this.m_9236_().m_7106_(MKBParticleTypes.STAR_DUST.get(), this.m_20185_(), py, this.m_20189_(), dx, dy, dz);
            }
        }
    }
}
