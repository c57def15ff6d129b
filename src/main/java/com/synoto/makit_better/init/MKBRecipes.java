/*
 * Registers the serializer that reads and writes coral transform recipes, using the same
 * coral_transform path as the recipe type so both share the id makit_better:coral_transform.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.recipes.CoralTransformRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "makit_better");

    public static final RegistryObject<RecipeSerializer<CoralTransformRecipe>> CORAL_TRANSFORM_SERIALIZER = SERIALIZERS.register("coral_transform",CoralTransformRecipe.Serializer::new);

}
