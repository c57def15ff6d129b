// Stand-in for Minecraft's FinishedRecipe: a recipe declared by data generation.
package net.minecraft.data.recipes;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    // getId
    ResourceLocation m_6445_();
}
