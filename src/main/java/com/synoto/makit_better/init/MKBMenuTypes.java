/*
 * Registers the container menu types for the titanium anvil and the active armor storage menus
 * under makit_better.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.blocks.menu.ActiveArmorStorageMenu;
import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "makit_better");

    /**
     * IForgeMenuType.create takes a factory that also receives the extra buffer the server sends
     * when it opens the menu, so the constructor referenced here must accept that buffer alongside
     * the window id and player inventory.
     */
    public static final RegistryObject<MenuType<TitaniumAnvilMenu>> TITANIUM_ANVIL_MENU = MENU_TYPES.register("titanium_anvil_menu", () -> IForgeMenuType.create(TitaniumAnvilMenu::new));
    public static final RegistryObject<MenuType<ActiveArmorStorageMenu>> ACTIVE_ARMOR_STORAGE_MENU = MENU_TYPES.register("active_armor_storage_menu", () -> IForgeMenuType.create(ActiveArmorStorageMenu::new));
}
