/*
 * Lets mobs equipped at armour tier 4 receive titanium alloy pieces instead of the vanilla choice
 * half of the time.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.init.MKBItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity implements Targeting {

    protected MobMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "getEquipmentForSlot", at = @At("HEAD"), cancellable = true)
    private static void getEquipmentForSlot(EquipmentSlot slot, int tier, CallbackInfoReturnable<Item> cir){
        double random = Math.random();
        // A fresh Math.random draw on every call gives each armour slot its own 50% chance, so a
        // mob can end up with a mixed set; other tiers never reach the switch.
        if (random < 0.5 && tier == 4){
            // Hand slots have no case, so they fall through without a return value and the vanilla
            // method runs, as it does whenever the roll fails.
            switch (slot){
                case HEAD:
                    cir.setReturnValue(MKBItems.TITANIUM_ALLOY_HELMET.get());
                    break;
                case CHEST:
                    cir.setReturnValue(MKBItems.TITANIUM_ALLOY_CHESTPLATE.get());
                    break;
                case LEGS:
                    cir.setReturnValue(MKBItems.TITANIUM_ALLOY_LEGGINGS.get());
                    break;
                case FEET:
                    cir.setReturnValue(MKBItems.TITANIUM_ALLOY_BOOTS.get());
                    break;
            }
        }
    }
}
