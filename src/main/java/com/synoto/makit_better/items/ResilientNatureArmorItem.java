/*
 * Armor piece that, during its inventory tick, gives the wearer a short LIFE_RESILIENCE effect
 * when all four NATURE pieces are worn. Two static helpers are provided as well. One deals thorns
 * damage with an independent chance per piece, and the other returns a multiplier that rises with
 * each worn piece.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.EntityUtils;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.items.properities.MKBArmorMaterials;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ResilientNatureArmorItem extends ArmorItem {
    public ResilientNatureArmorItem(Type type, Properties properties) {
        super(MKBArmorMaterials.RESILIENT_NATURE, type, properties);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof LivingEntity living) {
            // The effect is applied only when absent, so with a 50-tick duration it is re-added on
            // the first tick after it runs out; the other worn pieces see it as present and do
            // nothing.
            if (!living.m_21023_(MKBEffects.LIFE_RESILIENCE.get())) {
                // The indexes are helmet, chestplate, leggings and boots, in that order.
                boolean[] worn = new boolean[] {false, false, false, false};
                for (ItemStack itemstack : entity.m_6168_()) {
                    Item armor = itemstack.m_41720_();
                    if (armor.equals(MKBItems.NATURE_HELMET.get())) {
                        worn[0] = true;
                    }
                    if (armor.equals(MKBItems.NATURE_CHESTPLATE.get())) {
                        worn[1] = true;
                    }
                    if (armor.equals(MKBItems.NATURE_LEGGINGS.get())) {
                        worn[2] = true;
                    }
                    if (armor.equals(MKBItems.NATURE_BOOTS.get())) {
                        worn[3] = true;
                    }
                }
                if (worn[0] && worn[1] && worn[2] && worn[3]) {
                    MobEffectInstance effectInstance = new MobEffectInstance(MKBEffects.LIFE_RESILIENCE.get(),
                            50, 0, true, false);
                    living.m_7292_(effectInstance);
                }
            }
        }
    }

    /**
     * The chestplate, leggings and boots each have a 40% chance to contribute 2, 1.5 and 1, up to
     * 4.5 in total; the helmet never contributes, and nothing is dealt when every roll fails.
     */
    public static void thorns(LivingEntity living, LivingEntity attacker) {
        float damage = 0;
        if (Math.random() > 0.6 && EntityUtils.hasArmor(living, MKBItems.NATURE_CHESTPLATE)) {
            damage += 2;
        }
        if (Math.random() > 0.6 && EntityUtils.hasArmor(living, MKBItems.NATURE_LEGGINGS)) {
            damage += 1.5;
        }
        if (Math.random() > 0.6 && EntityUtils.hasArmor(living, MKBItems.NATURE_BOOTS)) {
            damage += 1;
        }
        if (damage > 0) {
            // The source comes from the attacker's damage-source factory, with living as its
            // cause.
            attacker.m_6469_(attacker.m_269291_().m_269374_(living), damage);
        }
    }

    public static float fireModifier(LivingEntity living) {
        // The value starts at 1 and adds 0.25 for each matching piece in the armor slots, so a
        // full set returns 2.0.
        float dmg = 1;
        for (ItemStack itemstack : living.m_6168_()) {
            Item armor = itemstack.m_41720_();
            if (armor.equals(MKBItems.NATURE_HELMET.get())) {
                dmg += 0.25f;
            }
            if (armor.equals(MKBItems.NATURE_CHESTPLATE.get())) {
                dmg += 0.25f;
            }
            if (armor.equals(MKBItems.NATURE_LEGGINGS.get())) {
                dmg += 0.25f;
            }
            if (armor.equals(MKBItems.NATURE_BOOTS.get())) {
                dmg += 0.25f;
            }
        }
        return dmg;
    }
}
