// Stand-in for Minecraft's ConsumeItemTrigger: fired when a player finishes using an item; advancements are not rebuilt.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger {
    // trigger: no advancement progress is kept here
    public void m_23682_(ServerPlayer player, ItemStack stack) {
    }
}
