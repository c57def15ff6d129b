// Stand-in for Minecraft's MobEffect: category, colour, attribute modifiers and the per-tick hooks.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;

    /**
     * The colour is dropped, while the game keeps it for getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    // applyEffectTick: the vanilla regeneration heal; other effects override it
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_()) {
            entity.m_5634_(1.0F);
        }
    }

    // isDurationEffectTick
    public boolean m_6584_(int duration, int amplifier) {
        if (this == MobEffects.f_19605_) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        // Only regeneration has a tick interval here. The game also ticks poison and wither on
        // their own intervals and hunger every tick.
        return false;
    }

    // getCategory, getColor, isBeneficial
    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    // addAttributeModifier
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        // The modifier's name is the class's simple name, while the game names it with the
        // effect's description id.
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this.getClass().getSimpleName(), amount, operation));
        return this;
    }

    // removeAttributeModifiers
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(entry.getKey());
            if (instance != null) instance.m_22130_(entry.getValue());
        }
    }

    // addAttributeModifiers
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(entry.getKey());
            if (instance != null) {
                AttributeModifier modifier = entry.getValue();
                instance.m_22130_(modifier);
                instance.m_22125_(new AttributeModifier(modifier.m_22209_(), modifier.m_22214_() + " " + amplifier,
                        this.m_7048_(amplifier, modifier), modifier.m_22217_()));
            }
        }
    }

    // getAttributeModifierValue
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (double) (amplifier + 1);
    }
}
