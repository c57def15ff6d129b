// Stand-in for Minecraft's Equipable: items worn in an equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

import javax.annotation.Nullable;

public interface Equipable {
    // getEquipmentSlot
    EquipmentSlot m_40402_();

    // get
    @Nullable
    static Equipable m_269088_(ItemStack stack) {
        // Skips equipable blocks, unlike Minecraft.
        return stack.m_41720_() instanceof Equipable equipable ? equipable : null;
    }
}
