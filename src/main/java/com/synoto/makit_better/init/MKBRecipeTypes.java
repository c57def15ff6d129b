/*
 * Registers the single coral transform recipe type under makit_better, the type that
 * CoralTransformRecipe lookups go through.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.recipes.CoralTransformRecipe;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "makit_better");

    /**
     * RecipeType declares no abstract methods, so an empty anonymous subclass is enough. The
     * object itself is the type's identity, and toString only changes how it prints.
     */
    public static <T extends Recipe<?>> RecipeType<T> registerRecipeType(String identifier){
        return new RecipeType<T>() {
            @Override
            public String toString() {
                return "makit_better" + identifier;
            }
        };
    }

    /**
     * The supplier runs once at registration, so every lookup through CORAL_TRANSFORM shares that
     * one instance.
     */
    public static final RegistryObject<RecipeType<CoralTransformRecipe>> CORAL_TRANSFORM = RECIPE_TYPES.register("coral_transform",()-> registerRecipeType("coral_transform"));
}
