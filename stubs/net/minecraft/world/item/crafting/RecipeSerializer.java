// Stand-in for RecipeSerializer.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
}
