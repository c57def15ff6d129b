// Stand-in for Enigmatic Legacy's ItemLoreHelper: adds translated tooltip lines.
package com.aizistral.enigmaticlegacy.helpers;

import net.minecraft.network.chat.Component;

import java.util.List;

public class ItemLoreHelper {
    public static void addLocalizedString(List<Component> list, String key) {
        list.add(Component.m_237115_(key));
    }
}
