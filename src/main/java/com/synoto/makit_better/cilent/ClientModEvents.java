/*
 * Runs once at client setup on the client-only mod bus, registering the mod's item properties and
 * binding the titanium anvil and active armor storage menu types to the screens that draw them.
 */
package com.synoto.makit_better.cilent;

import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;
import com.synoto.makit_better.blocks.screen.ActiveArmorStorageScreen;
import com.synoto.makit_better.blocks.screen.TitaniumAnvilScreen;
import com.synoto.makit_better.init.MKBMenuTypes;
import com.synoto.makit_better.items.properities.MKBItemProperties;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ClientModEvents {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // enqueueWork defers the block to the main thread after the parallel setup phase, so these
        // registrations do not run on a worker thread.
        event.enqueueWork(() -> {
            MKBItemProperties.clientInit();
            // Binds the menu type to a factory that builds a screen from the opened menu, the
            // player's inventory and the title.
            MenuScreens.m_96206_(MKBMenuTypes.TITANIUM_ANVIL_MENU.get(),
                    (TitaniumAnvilMenu menu, Inventory inventory, Component title) ->
                    new TitaniumAnvilScreen(menu, inventory, title));
            // Same binding, using the screen constructor directly as the factory.
            MenuScreens.m_96206_(MKBMenuTypes.ACTIVE_ARMOR_STORAGE_MENU.get(), ActiveArmorStorageScreen::new);

        });
    }
}
