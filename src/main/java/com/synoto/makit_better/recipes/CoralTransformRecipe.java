/*
 * A single-ingredient recipe of the CORAL_TRANSFORM type that maps one input stack to a result,
 * along with a transform time. The nested Serializer builds it from JSON, where time defaults to
 * 200, and writes and reads it over the network in the order ingredient, time, result. Matching
 * looks only at container slot 0. m_8043_ and getResult hand out the stored stack itself, while
 * m_5874_ returns m_41777_ of it.
 */
package com.synoto.makit_better.recipes;

import com.synoto.makit_better.init.MKBRecipeTypes;
import com.synoto.makit_better.init.MKBRecipes;
import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CoralTransformRecipe implements Recipe<Container> {
    protected final ResourceLocation id;
    protected final Ingredient input;
    protected final ItemStack result;
    /**
     * Transform duration read from the JSON "time" field or the buffer; no range is enforced on it
     * here.
     */
    protected final int time;

    public CoralTransformRecipe(ResourceLocation id, Ingredient ingredient, int time, ItemStack result) {
        this.id = id;
        this.input = ingredient;
        this.time = time;
        this.result = result;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Fails when m_7983_ is true for the container; otherwise only slot 0 is tested against
        // input and other slots are never read.
        return !container.m_7983_() && this.input.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Returns the recipe's own result field, so a caller that changes this stack changes the
        // recipe.
        return result;
    }

    public ItemStack getResult(){
        return result;
    }

    public Ingredient getInput() {
        return this.input;
    }

    public int getTransformTime() {
        return this.time;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return MKBRecipes.CORAL_TRANSFORM_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return MKBRecipeTypes.CORAL_TRANSFORM.get();
    }

    public static class Serializer implements RecipeSerializer<CoralTransformRecipe> {
        /**
         * Instance value used when "time" is absent, so a recipe JSON without it gets 200.
         */
        protected final int defaultTime = 200;

        @Override
        public CoralTransformRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_289747_(json, "ingredient"));
            int time = GsonHelper.m_13824_(json, "time", this.defaultTime);
            ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
            return new CoralTransformRecipe(id, ingredient, time, result);
        }

        @Nullable
        @Override
        public CoralTransformRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Reads in the same order m_6178_ writes: ingredient, then time, then result. Changing
            // one order without the other misreads the buffer.
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            int time = buffer.m_130242_();
            ItemStack result = buffer.m_130267_();
            return new CoralTransformRecipe(id, ingredient, time, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, CoralTransformRecipe recipe) {
            recipe.input.m_43923_(buffer);
            buffer.m_130130_(recipe.time);
            buffer.m_130055_(recipe.result);
        }
    }
}
