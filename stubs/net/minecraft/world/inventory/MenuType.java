// Stand-in for MenuType.
package net.minecraft.world.inventory;

public class MenuType<T> {
}
