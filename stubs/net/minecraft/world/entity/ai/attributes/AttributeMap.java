// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made from its supplier on first use.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;

import javax.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    // getInstance
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        // No change listener is passed, so unlike Minecraft's map, changes to syncable attributes
        // are not marked for sending to clients.
        return attributes.computeIfAbsent(attribute, supplier::m_22250_);
    }

    // hasAttribute
    public boolean m_22171_(Attribute attribute) {
        return attributes.get(attribute) != null || supplier.m_22258_(attribute);
    }

    // getValue
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.m_22135_() : supplier.m_22245_(attribute);
    }

    // removeAttributeModifiers
    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.asMap().forEach((attribute, list) -> {
            AttributeInstance instance = attributes.get(attribute);
            if (instance != null) list.forEach(instance::m_22130_);
        });
    }

    // addTransientAttributeModifiers
    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = this.m_22146_(attribute);
            if (instance != null) {
                instance.m_22130_(modifier);
                instance.m_22118_(modifier);
            }
        });
    }

    // assignValues: copies the other map's instances onto the attributes this map has
    public void m_22159_(AttributeMap other) {
        other.attributes.values().forEach(theirs -> {
            AttributeInstance mine = this.m_22146_(theirs.m_22099_());
            if (mine != null) mine.m_22102_(theirs);
        });
    }
}
