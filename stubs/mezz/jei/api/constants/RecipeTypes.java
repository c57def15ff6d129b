// Stand-in for JEI's RecipeTypes: the recipe types JEI itself shows.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;

public final class RecipeTypes {
    public static final RecipeType<Object> ANVIL = RecipeType.create("minecraft", "anvil", Object.class);
    public static final RecipeType<IJeiBrewingRecipe> BREWING = RecipeType.create("minecraft", "brewing", IJeiBrewingRecipe.class);
}
