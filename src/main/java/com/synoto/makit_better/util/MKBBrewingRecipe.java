/*
 * Forge brewing recipe that turns a stack carrying one given Potion into one carrying another,
 * when a given item is the ingredient. Both the potion and the item are matched by reference
 * equality, and getOutput re-checks both matches before it builds a result.
 */
package com.synoto.makit_better.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class MKBBrewingRecipe implements IBrewingRecipe {
    private final Potion input;
    private final Item ingredient;
    private final Potion output;

    public MKBBrewingRecipe(Potion input, Item ingredient, Potion output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        // The potion is read from the stack's data and compared with ==, so the stack's item type
        // and count play no part in the match.
        return PotionUtils.m_43579_(input) == this.input;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return ingredient.m_41720_() == this.ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            // The result keeps the input's item type but starts from an empty CompoundTag. No
            // other data from the input is carried into the result.
            ItemStack itemstack = new ItemStack(input.m_41720_());
            itemstack.m_41751_(new CompoundTag());
            PotionUtils.m_43549_(itemstack, output);
            return itemstack;
        }
        return ItemStack.f_41583_;
    }
}
