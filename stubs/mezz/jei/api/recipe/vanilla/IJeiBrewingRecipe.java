// Stand-in for JEI's IJeiBrewingRecipe: a brewing recipe as JEI shows it.
package mezz.jei.api.recipe.vanilla;

import net.minecraft.world.item.ItemStack;

import java.util.List;

public interface IJeiBrewingRecipe {
    List<ItemStack> getPotionInputs();

    List<ItemStack> getIngredients();

    ItemStack getPotionOutput();

    int getBrewingSteps();
}
