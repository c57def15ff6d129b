// Stand-in for Minecraft's RecipeSerializer: reads a recipe from JSON and moves it over the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;

public interface RecipeSerializer<T extends Recipe<?>> {
    // fromJson
    T m_6729_(ResourceLocation id, JsonObject json);

    // fromNetwork
    @Nullable
    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);

    // toNetwork
    void m_6178_(FriendlyByteBuf buffer, T recipe);
}
