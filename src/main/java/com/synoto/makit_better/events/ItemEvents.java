/*
 * Rewrites item attribute modifiers as they are gathered for a slot. A GreedistItem in the main
 * hand has its attack damage and speed modifiers replaced by values derived from its stored level.
 * An armor item in its own slot carrying Hardening, Heaviness or Lightness has its armor,
 * toughness, knockback resistance or speed modifiers merged into single modifiers under a per-slot
 * UUID. The three enchantment blocks run in that order, each reading event.getModifiers() and
 * replacing whole attributes.
 */
package com.synoto.makit_better.events;

import com.synoto.makit_better.init.MKBEnchantments;
import com.synoto.makit_better.items.GreedistItem;
import com.google.common.collect.Multimap;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "makit_better")
public class ItemEvents {

    @SubscribeEvent
    public static void itemAttributeModify(ItemAttributeModifierEvent event) {
        ItemStack itemStack = event.getItemStack();
        EquipmentSlot slotType = event.getSlotType();

        if (itemStack.m_41720_() instanceof GreedistItem && slotType == EquipmentSlot.MAINHAND) {
            float level = GreedistItem.getLevel(itemStack);
            // Both attributes are cleared first, so only the two modifiers built here remain.
            // Damage is 5 plus a bonus: Mth.m_14143_ of level² × 0.8, divided by 10, times
            // Mth.m_14205_(level). Speed comes from Mth.m_14179_ given level / 10, -3 and -2.
            event.removeAttribute(Attributes.f_22281_);
            event.removeAttribute(Attributes.f_22283_);
            float damageBonus = Mth.m_14143_(level * level * 0.8F) / 10.0F * Mth.m_14205_(level);
            float attackSpeed = Mth.m_14179_(level / 10.0F, -3.0F, -2.0F);
            AttributeModifier damageModifier = new AttributeModifier(GreedistItem.BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", 5F + damageBonus, AttributeModifier.Operation.ADDITION);
            AttributeModifier speedModifier = new AttributeModifier(GreedistItem.BASE_ATTACK_SPEED_UUID, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION);
            event.addModifier(Attributes.f_22283_, speedModifier);
            event.addModifier(Attributes.f_22281_, damageModifier);
        }

        if (itemStack.m_41720_() instanceof ArmorItem armorItem){
            // The enchantment changes apply only when the queried slot matches the slot from
            // m_40402_(); the same item queried for any other slot is left alone.
            if(slotType == armorItem.m_40402_()){
                // All replacement modifiers below share this fixed UUID for the slot.
                UUID uuid = ARMOR_MODIFIER_UUID_PER_TYPE.get(slotType);
                Multimap<Attribute, AttributeModifier> modifiers = event.getModifiers();

                if (itemStack.getEnchantmentLevel(MKBEnchantments.HARDENING.get()) > 0) {
                    // Armor and toughness each start at the Hardening level, then add every
                    // existing modifier amount on their attribute, whatever its operation. For
                    // example, level 2 on a piece with 3 armor and 0 toughness yields 5 armor and
                    // 2 toughness.
                    double storedArmor = itemStack.getEnchantmentLevel(MKBEnchantments.HARDENING.get());
                    double storedToughness = itemStack.getEnchantmentLevel(MKBEnchantments.HARDENING.get());

                    for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
                        AttributeModifier attributemodifier = entry.getValue();
                        double amount = attributemodifier.m_22218_();
                        if (entry.getKey().equals(Attributes.f_22284_)) {
                            storedArmor += amount;
                        } else if (entry.getKey().equals(Attributes.f_22285_)) {
                            storedToughness += amount;
                        }
                    }

                    AttributeModifier armor = new AttributeModifier(uuid, "Armor modifier", storedArmor, AttributeModifier.Operation.ADDITION);
                    AttributeModifier toughness = new AttributeModifier(uuid, "Armor toughness", storedToughness, AttributeModifier.Operation.ADDITION);
                    // Removing an attribute drops all of its modifiers, so the summed ADDITION
                    // modifier added back is the only one left.
                    event.removeAttribute(Attributes.f_22284_);
                    event.removeAttribute(Attributes.f_22285_);
                    event.addModifier(Attributes.f_22285_,toughness);
                    event.addModifier(Attributes.f_22284_,armor);
                }

                if (itemStack.getEnchantmentLevel(MKBEnchantments.HEAVINESS.get()) > 0) {
                    double level = itemStack.getEnchantmentLevel(MKBEnchantments.HEAVINESS.get());
                    // Knockback resistance starts at level / 5 and speed at level × -0.02.
                    // Existing knockback modifiers and only the MULTIPLY_TOTAL speed modifiers are
                    // then added in, so level 3 on a plain piece gives 0.6 and -0.06.
                    double storedKnockBack = level / 5;
                    double storedSpeed = level * -0.02D;
                    for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
                        AttributeModifier attributemodifier = entry.getValue();
                        double amount = attributemodifier.m_22218_();
                        if (entry.getKey().equals(Attributes.f_22278_)) {
                            storedKnockBack +=  amount;
                        }
                        else if (entry.getKey().equals(Attributes.f_22279_) && entry.getValue().m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL ) {
                            storedSpeed = storedSpeed + amount;
                        }
                    }
                    AttributeModifier knockBack = new AttributeModifier(uuid, "Armor knockback resistance", storedKnockBack, AttributeModifier.Operation.ADDITION);
                    AttributeModifier speed = new AttributeModifier(uuid, "Armor speed", storedSpeed, AttributeModifier.Operation.MULTIPLY_TOTAL);
                    // Speed modifiers with any other operation are removed here and not carried
                    // over.
                    event.removeAttribute(Attributes.f_22278_);
                    event.removeAttribute(Attributes.f_22279_);
                    event.addModifier(Attributes.f_22279_,speed);
                    event.addModifier(Attributes.f_22278_,knockBack);
                }

                if (itemStack.getEnchantmentLevel(MKBEnchantments.LIGHTNESS.get()) > 0) {
                    double level = itemStack.getEnchantmentLevel(MKBEnchantments.LIGHTNESS.get());
                    // Each Lightness level adds 0.04 to the summed MULTIPLY_TOTAL speed, so level
                    // 2 gives 0.08 on a piece with no speed modifier. As above, speed modifiers
                    // with other operations are dropped by the removal.
                    double storedSpeed = level * 0.04D;
                    for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
                        AttributeModifier attributemodifier = entry.getValue();
                        double amount = attributemodifier.m_22218_();
                        if (entry.getKey().equals(Attributes.f_22279_) && entry.getValue().m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL ) {
                            storedSpeed = storedSpeed + amount;
                        }
                    }
                    AttributeModifier speed = new AttributeModifier(uuid, "Armor speed", storedSpeed, AttributeModifier.Operation.MULTIPLY_TOTAL);
                    event.removeAttribute(Attributes.f_22279_);
                    event.addModifier(Attributes.f_22279_,speed);
                }

            }

        }

    }

    /**
     * Maps each of the four armor slots to a fixed UUID, so the merged modifiers keep the same id
     * for a slot every time they are rebuilt.
     */
    private static final EnumMap<EquipmentSlot,UUID> ARMOR_MODIFIER_UUID_PER_TYPE = Util.m_137469_(new EnumMap<>(EquipmentSlot.class), (map) -> {
        map.put(EquipmentSlot.FEET, UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"));
        map.put(EquipmentSlot.LEGS, UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"));
        map.put(EquipmentSlot.CHEST, UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"));
        map.put(EquipmentSlot.HEAD, UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"));
    });
}
