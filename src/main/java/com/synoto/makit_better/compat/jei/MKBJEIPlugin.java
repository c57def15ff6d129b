/*
 * Plugs the mod into JEI. It registers the coral transform category, makes the coral mush block a
 * catalyst for it and the titanium anvil a catalyst for vanilla anvil recipes. It adds coral
 * transform recipes, the brewing recipes from MKBJEIBrewing and an info page for the bio titanium
 * template. isCursorInsideBounds is a hit test shared with the category's tooltip code.
 */
package com.synoto.makit_better.compat.jei;

import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBRecipeTypes;
import com.synoto.makit_better.recipes.CoralTransformRecipe;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class MKBJEIPlugin implements IModPlugin {
    /**
     * Pairs the category's UID with the recipe class. getRecipeType and addRecipes use this same
     * object, so the registered recipes land in that category.
     */
    public static RecipeType<CoralTransformRecipe> CORAL_TRANSFORM_TYPE = new RecipeType<>(CoralTransformRecipeCategory.UID, CoralTransformRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("makit_better", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new CoralTransformRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(MKBBlocks.CORAL_MUSH_BLOCK.get()), CORAL_TRANSFORM_TYPE);
        registration.addRecipeCatalyst(new ItemStack(MKBBlocks.TITANIUM_ANVIL.get()), RecipeTypes.ANVIL);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addIngredientInfo(new ItemStack(MKBItems.BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("gui.makit_better.bio_titanium_template.desc"));
        // Reads recipes from the client's level; requireNonNull throws NullPointerException if
        // f_91073_ is null when JEI calls this.
        RecipeManager manager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
        List<CoralTransformRecipe> coralTransformRecipes = manager.m_44013_(MKBRecipeTypes.CORAL_TRANSFORM.get());
        registration.addRecipes(CORAL_TRANSFORM_TYPE, coralTransformRecipes);
        registration.addRecipes(RecipeTypes.BREWING, MKBJEIBrewing.BREWING_RECIPES);
    }

    public static boolean isCursorInsideBounds(int iconX, int iconY, int iconWidth, int iconHeight, double cursorX, double cursorY) {
        // Bounds are half-open: with (52, 20, 20, 16), x values of 52 and 71.5 hit but 72 misses,
        // and y likewise runs from 20 to just below 36.
        return iconX <= cursorX && cursorX < iconX + iconWidth && iconY <= cursorY && cursorY < iconY + iconHeight;
    }
}
