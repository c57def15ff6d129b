/*
 * For a Greedist item in the main hand, replaces its attack damage and attack speed modifiers with
 * values computed from the item's stored level.
 */
package com.synoto.makit_better.events;

import com.synoto.makit_better.items.GreedistItem;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Older copy of ItemEvents' Greedist rewrite; not subscribed, so ItemEvents applies the modifiers once.
 */
public class ItemEvent {
    @SubscribeEvent
    public static void itemAttributeModify(ItemAttributeModifierEvent event) {
        ItemStack itemStack = event.getItemStack();
        // Only the main-hand slot is rewritten; other slots keep their modifiers unchanged.
        if (itemStack.m_41720_() instanceof GreedistItem && event.getSlotType() == EquipmentSlot.MAINHAND){
            float level = GreedistItem.getLevel(itemStack);
            // Existing modifiers are removed first so the base values do not stack with the
            // level-based ones added below.
            event.removeAttribute(Attributes.f_22281_);
            event.removeAttribute(Attributes.f_22283_);
            // Bonus is the floor of level squared times 0.75, divided by 10, then scaled by a
            // second level-based factor; e.g. level 4 gives floor(12) / 10 = 1.2 before that
            // factor.
            float damageBonus = Mth.m_14143_(level * level * 0.75F)/10F * Mth.m_14205_(level);
            // Interpolates from -3 at level 0 to -2 at level 10, e.g. level 5 gives -2.5; the
            // level is not clamped first.
            float speed = Mth.m_14179_(level / 10F, -3F, -2F);
            // Final damage modifier is a flat 5 plus the level bonus.
            AttributeModifier damage = new AttributeModifier(GreedistItem.BASE_ATTACK_DAMAGE_UUID,
                    "Weapon modifier", 5F + damageBonus, AttributeModifier.Operation.ADDITION);
            AttributeModifier attackSpeed = new AttributeModifier(GreedistItem.BASE_ATTACK_SPEED_UUID,
                    "Weapon modifier", speed, AttributeModifier.Operation.ADDITION);
            event.addModifier(Attributes.f_22281_, damage);
            event.addModifier(Attributes.f_22283_, attackSpeed);
        }
    }
}
