package com.synoto.makit_better.compat.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A ring curio with no tick of its own. While it is worn, EntityEvents lengthens the Embrace of
 * Rose given by the rose gold leggings, and a RoseArrow shot by the wearer applies it for longer.
 */
public class RoseGoldenRingItem extends ItemBaseCurio {

    public RoseGoldenRingItem() {
        // Uncommon rarity colours the item name; the other properties come from ItemBaseCurio.
        super(ItemBaseCurio.getDefaultProperties().m_41497_(Rarity.UNCOMMON));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flag) {
        // Added before the shift check, so this line shows in both states.
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        // The effect text is only shown while shift is held, as on the charm of blood.
        if (Screen.m_96638_()) {
            // Shown in place of the hold-shift hint, so exactly one of the two follows the first
            // line.
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.rose_golden_ring");
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
    }
}
