// Stand-in for Minecraft's MenuProvider: a title plus a menu factory.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    // getDisplayName
    Component m_5446_();
}
