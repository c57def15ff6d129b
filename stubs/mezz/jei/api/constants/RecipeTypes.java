// Stand-in for JEI's RecipeTypes: the recipe types JEI itself shows.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;

public final class RecipeTypes {
    public static final RecipeType<Object> ANVIL = RecipeType.create("minecraft", "anvil", Object.class);
}
