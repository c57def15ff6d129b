// Stand-in for Minecraft's FoodData: a player's food level, saturation and exhaustion.
package net.minecraft.world.food;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    // eat
    public void m_38707_(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(nutrition + foodLevel, 20);
        this.saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    // eat
    public void m_38712_(Item item, ItemStack stack) {
        if (item.m_41472_()) {
            FoodProperties food = item.m_41473_();
            m_38707_(food.m_38744_(), food.m_38745_());
        }
    }

    // getFoodLevel
    public int m_38702_() {
        return foodLevel;
    }

    // setFoodLevel
    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    // needsFood
    public boolean m_38721_() {
        return foodLevel < 20;
    }

    // addExhaustion
    public void m_38703_(float exhaustion) {
        // Exhaustion only builds up here, up to 40. Nothing ever converts it into lost saturation
        // or food, as Minecraft's tick does.
        this.exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }
}
