// Stand-in for JEI's IRecipeRegistration: plugins add recipes and ingredient descriptions here.
package mezz.jei.api.registration;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;

import java.util.List;

public interface IRecipeRegistration {
    <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents);

    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
