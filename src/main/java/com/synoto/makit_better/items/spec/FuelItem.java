package com.synoto.makit_better.items.spec;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * An item that burns in furnaces. The burn time is the same for every recipe type.
 */
public class FuelItem extends Item {
    /**
     * 100 ticks smelts half an item, as a stick does.
     */
    private static final int BURN_TIME = 100;

    public FuelItem(Properties properties) {
        super(properties);
    }

    /**
     * The recipe type, even null, is ignored, so every furnace kind gets the same 100 ticks.
     */
    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return BURN_TIME;
    }
}
