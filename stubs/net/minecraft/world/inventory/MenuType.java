// Stand-in for Minecraft's MenuType: a registered factory of menus.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu> {
    // GENERIC_9x3
    public static final MenuType<ChestMenu> f_39959_ = new MenuType<>((id, inventory) -> ChestMenu.m_39237_(id, inventory, new SimpleContainer(27)), FeatureFlags.f_244280_.m_247355_());

    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        // Ignores the required features, which Minecraft's MenuType keeps and reports as its
        // feature flags.
        this.constructor = constructor;
    }

    // create
    public T m_39985_(int containerId, Inventory inventory) {
        return constructor.m_39994_(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        // create
        T m_39994_(int containerId, Inventory inventory);
    }
}
