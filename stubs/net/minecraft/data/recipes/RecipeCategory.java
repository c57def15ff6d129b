// Stand-in for Minecraft's RecipeCategory: the recipe book category of a generated recipe.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    /**
     * Minecraft's has more categories; only COMBAT exists here.
     */
    COMBAT
}
