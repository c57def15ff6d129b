/*
 * Tells JEI how to draw a CoralTransformRecipe: a 120 by 58 region of the GUI texture as
 * background, the recipe's input ingredients in a slot at (21, 21), its result at (83, 21) and an
 * animated arrow at (52, 20). Hovering the arrow's 20 by 16 area shows the recipe's transform time
 * divided by 20. The arrow position is written separately in draw and getTooltipStrings, so both
 * must change together.
 */
package com.synoto.makit_better.compat.jei;

import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.recipes.CoralTransformRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class CoralTransformRecipeCategory implements IRecipeCategory<CoralTransformRecipe> {
    private static final ResourceLocation GUI_TEXTURE
            = new ResourceLocation("makit_better", "textures/gui/coral_transform_jei.png");
    public static final ResourceLocation UID = new ResourceLocation("makit_better", "coral_transform");
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable arrow;

    public CoralTransformRecipeCategory(IGuiHelper guiHelper) {
        // The background takes texture columns 0 to 119, and the arrow sprite below is read from
        // column 120, just to its right.
        this.background = guiHelper.createDrawable(GUI_TEXTURE, 0, 0, 120, 58);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(MKBBlocks.CORAL_MUSH_BLOCK.get()));
        // The arrow reveals from its left edge and restarts every 360 ticks; false keeps it
        // uninverted.
        this.arrow = guiHelper.drawableBuilder(GUI_TEXTURE, 120, 0, 20, 16).buildAnimated(360, IDrawableAnimated.StartDirection.LEFT, false);
    }

    public void draw(CoralTransformRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        this.arrow.draw(guiGraphics, 52, 20);
    }

    public RecipeType<CoralTransformRecipe> getRecipeType() {
        return MKBJEIPlugin.CORAL_TRANSFORM_TYPE;
    }

    public Component getTitle() {
        return Component.m_237115_("gui.makit_better.coral_transform.jei_title");
    }

    public IDrawable getBackground() {
        return this.background;
    }

    public IDrawable getIcon() {
        return this.icon;
    }

    public void setRecipe(IRecipeLayoutBuilder builder, CoralTransformRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 21, 21).addIngredients(recipe.getInput());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 83, 21).addItemStack(recipe.getResult());
    }

    public List<Component> getTooltipStrings(CoralTransformRecipe recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        // Uses the same 52, 20, 20, 16 rectangle where draw places the arrow.
        if (MKBJEIPlugin.isCursorInsideBounds(52, 20, 20, 16, mouseX, mouseY)) {
            List<Component> tooltipStrings = new ArrayList<>();
            int transformTime = recipe.getTransformTime();
            // A time of zero or less yields an empty list, so the arrow shows no tooltip.
            // Otherwise the division truncates, so 410 shows 20 and 15 shows 0.
            if (transformTime > 0) {
                int time = transformTime / 20;
                tooltipStrings.add(Component.m_237110_("gui.makit_better.coral_transform.jei_category.time", time));
            }
            return tooltipStrings;
        } else {
            return Collections.emptyList();
        }
    }

}
