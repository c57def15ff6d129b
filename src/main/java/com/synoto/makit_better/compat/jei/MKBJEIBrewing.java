/*
 * Describes the mod's brewing recipes to JEI so they appear among its brewing recipes.
 * BREWING_RECIPES is an immutable list of JeiRecipe values built from private helpers: listStack
 * wraps items into stacks, and potionStack applies a Potion through PotionUtils to a fresh
 * Items.f_42589_ stack. Everything is built once, when the class is statically initialized.
 * JeiRecipe only stores these values and hands them back.
 */
package com.synoto.makit_better.compat.jei;

import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBPotions;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

import org.jetbrains.annotations.Unmodifiable;

public class MKBJEIBrewing {
    /**
     * This field must stay above BREWING_RECIPES. Static fields initialize in text order, so if it
     * moved below, it would still be null while the recipes are built, and List.copyOf would
     * throw.
     */
    private static final List<ItemStack> potionBase = potionListStack(Potions.f_43602_);

    /**
     * The last argument is the brewing step count. It is 2 for the three recipes that start from
     * potionBase, and 3 for the five that start from one of the mod's own potions, e.g.
     * SWEET_GUARDIAN brewing into LONG_SWEET_GUARDIAN.
     */
    public static final List<IJeiBrewingRecipe> BREWING_RECIPES = List.of(
            new JeiRecipe(listStack(MKBItems.SUGAR_CORE.get()), potionBase, potionStack(MKBPotions.SWEET_GUARDIAN.get()), 2),
            new JeiRecipe(listStack(MKBItems.TITANIUM_BIOMATERIALS.get()), potionBase, potionStack(MKBPotions.TITANIZING.get()), 2),
            new JeiRecipe(listStack(Items.f_42451_), potionListStack(MKBPotions.SWEET_GUARDIAN.get()), potionStack(MKBPotions.LONG_SWEET_GUARDIAN.get()), 3),
            new JeiRecipe(listStack(Items.f_42451_), potionListStack(MKBPotions.TITANIZING.get()), potionStack(MKBPotions.LONG_TITANIZING.get()), 3),
            new JeiRecipe(listStack(Items.f_42525_), potionListStack(MKBPotions.TITANIZING.get()), potionStack(MKBPotions.STRONG_TITANIZING.get()), 3),
            new JeiRecipe(listStack(MKBItems.POPLAR_BARK.get()), potionBase, potionStack(MKBPotions.RESILIENCE.get()), 2),
            new JeiRecipe(listStack(Items.f_42451_), potionListStack(MKBPotions.RESILIENCE.get()), potionStack(MKBPotions.LONG_RESILIENCE.get()), 3),
            new JeiRecipe(listStack(Items.f_42525_), potionListStack(MKBPotions.RESILIENCE.get()), potionStack(MKBPotions.STRONG_RESILIENCE.get()), 3)
    );

    private static ItemStack potionStack(Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }

    /**
     * Returns a new mutable list with one single-count stack per item, in argument order. Passing
     * no items gives an empty list.
     */
    private static List<ItemStack> listStack(Item... items) {
        List<ItemStack> list = new ArrayList<>();
        for (Item item : items) list.add(new ItemStack(item));
        return list;
    }

    private static List<ItemStack> potionListStack(Potion potion) {
        return List.of(potionStack(potion));
    }

    public static class JeiRecipe implements IJeiBrewingRecipe {
        private final List<ItemStack> ingredients;
        private final List<ItemStack> potionInputs;
        private final ItemStack potionOutput;
        private final int step;

        /**
         * List.copyOf detaches the recipe from the caller's list, such as the ArrayList that
         * listStack returns, and throws NullPointerException on a null element. The output stack
         * is stored as given.
         */
        public JeiRecipe(List<ItemStack> ingredients, List<ItemStack> potionInputs, ItemStack potionOutput, int step) {
            this.ingredients = List.copyOf(ingredients);
            this.potionInputs = List.copyOf(potionInputs);
            this.potionOutput = potionOutput;
            this.step = step;
        }

        public @Unmodifiable List<ItemStack> getPotionInputs() {
            return potionInputs;
        }

        public @Unmodifiable List<ItemStack> getIngredients() {
            return ingredients;
        }

        public ItemStack getPotionOutput() {
            return potionOutput;
        }

        @Override
        public int getBrewingSteps() {
            return step;
        }
    }
}
