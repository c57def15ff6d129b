/*
 * Makes vanilla getDigSpeedAmplification return the larger of its own result and the entity's
 * ANCIENT_ABYSS_POWER amplifier.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.init.MKBEffects;

import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MobEffectUtil.class)
public final class MobEffectUtilMixin {

    @Inject(method = "getDigSpeedAmplification", at = @At("RETURN"), cancellable = true)
    private static void getDigSpeedAmplification(LivingEntity entity, CallbackInfoReturnable<Integer> cir) {
        // Without the effect amp stays 0, so the vanilla value passes through unless it is
        // negative; for example, a vanilla value of 1 and an abyss amplifier of 2 give 2.
        int amp = 0;
        if (entity.m_21023_(MKBEffects.ANCIENT_ABYSS_POWER.get())) {
            amp = entity.m_21124_(MKBEffects.ANCIENT_ABYSS_POWER.get()).m_19564_();
        }
        cir.setReturnValue(Math.max(cir.getReturnValue(), amp));
    }

}
