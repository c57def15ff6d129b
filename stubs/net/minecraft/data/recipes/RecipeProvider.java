// Stand-in for Minecraft's RecipeProvider: runs buildRecipes and keeps the recipes declared, by id.
package net.minecraft.data.recipes;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public abstract class RecipeProvider implements DataProvider {
    private final Map<ResourceLocation, FinishedRecipe> recipes = new LinkedHashMap<>();

    public RecipeProvider(PackOutput output) {
    }

    // buildRecipes
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    // inventoryTrigger
    protected static InventoryChangeTrigger.TriggerInstance m_126011_(ItemPredicate... predicates) {
        return new InventoryChangeTrigger.TriggerInstance(predicates);
    }

    public Map<ResourceLocation, FinishedRecipe> getRecipes() {
        return Collections.unmodifiableMap(recipes);
    }

    /**
     * Recipes are only kept in memory by id, with no recipe or advancement files written; a
     * repeated id throws, as in Minecraft.
     */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        m_245200_(recipe -> {
            if (recipes.putIfAbsent(recipe.m_6445_(), recipe) != null) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
        });
        return CompletableFuture.completedFuture(null);
    }
}
