/*
 * Registers eight potions built on the mod's own effects and adds their brewing recipes. Each
 * effect has a base potion brewed from a vanilla potion plus a mod item, a long variant, and for
 * two of the three effects a strong variant brewed from the base. brewingRegistry calls get() on
 * item and potion RegistryObjects, so it can run only after those registries are populated.
 * createPotion turns a potion into a single item stack carrying it.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.util.MKBBrewingRecipe;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBPotions {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "makit_better");

    /**
     * Durations are in ticks at 20 per second, so 12 * 20 gives 240 ticks, or 12 seconds. The long
     * variant below gives 30 seconds.
     */
    public static final RegistryObject<Potion> SWEET_GUARDIAN = POTIONS.register("sweet_guardian", () -> new Potion("sweet_guardian", new MobEffectInstance(MKBEffects.SWEET_GUARD.get(), 12 * 20)));
    /**
     * Long and strong variants pass the base potion's name to Potion, so they share its translated
     * name while their registry ids stay distinct.
     */
    public static final RegistryObject<Potion> LONG_SWEET_GUARDIAN = POTIONS.register("long_sweet_guardian", () -> new Potion("sweet_guardian", new MobEffectInstance(MKBEffects.SWEET_GUARD.get(), 30 * 20)));
    public static final RegistryObject<Potion> TITANIZING = POTIONS.register("titanizing", () -> new Potion("titanizing", new MobEffectInstance(MKBEffects.TITANIZING.get(), 180 * 20)));
    public static final RegistryObject<Potion> LONG_TITANIZING = POTIONS.register("long_titanizing", () -> new Potion("titanizing", new MobEffectInstance(MKBEffects.TITANIZING.get(), 405 * 20)));
    public static final RegistryObject<Potion> STRONG_TITANIZING = POTIONS.register("strong_titanizing", () -> new Potion("titanizing", new MobEffectInstance(MKBEffects.TITANIZING.get(), 225 * 20, 1)));
    public static final RegistryObject<Potion> RESILIENCE = POTIONS.register("life_resilience", () -> new Potion("life_resilience", new MobEffectInstance(MKBEffects.LIFE_RESILIENCE.get(), 120 * 20)));
    public static final RegistryObject<Potion> LONG_RESILIENCE = POTIONS.register("long_life_resilience", () -> new Potion("life_resilience", new MobEffectInstance(MKBEffects.LIFE_RESILIENCE.get(), 200 * 20)));
    /**
     * Strong resilience trades duration for level: it lasts 80 seconds at amplifier 1, against 120
     * seconds at amplifier 0 for the base.
     */
    public static final RegistryObject<Potion> STRONG_RESILIENCE = POTIONS.register("strong_life_resilience", () -> new Potion("life_resilience", new MobEffectInstance(MKBEffects.LIFE_RESILIENCE.get(), 80 * 20, 1)));

    /**
     * Each addRecipe call appends to Forge's brewing list, so invoking this method more than once
     * registers duplicate recipes.
     */
    public static void brewingRegistry() {
        // Each recipe matches the input on its potion type, not only on the bottle item.
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(Potions.f_43602_, MKBItems.SUGAR_CORE.get(), SWEET_GUARDIAN.get()));
        // The long variant takes the base potion as its input, so it is reached in two brewing
        // steps from the starting vanilla potion.
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(SWEET_GUARDIAN.get(), Items.f_42451_, LONG_SWEET_GUARDIAN.get()));
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(Potions.f_43602_, MKBItems.TITANIUM_BIOMATERIALS.get(), TITANIZING.get()));
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(TITANIZING.get(), Items.f_42451_, LONG_TITANIZING.get()));
        // Titanizing branches into long and strong variants through two different vanilla
        // ingredients, and resilience does the same. Sweet guardian has only the long branch.
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(TITANIZING.get(), Items.f_42525_, STRONG_TITANIZING.get()));
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(Potions.f_43602_, MKBItems.POPLAR_BARK.get(), RESILIENCE.get()));
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(RESILIENCE.get(), Items.f_42451_, LONG_RESILIENCE.get()));
        BrewingRecipeRegistry.addRecipe(new MKBBrewingRecipe(RESILIENCE.get(), Items.f_42525_, STRONG_RESILIENCE.get()));
    }

    /**
     * Both overloads return a new stack of count one with the potion written onto it. This form
     * calls get(), so it must not run before potions are registered.
     */
    public static ItemStack createPotion(RegistryObject<Potion> potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion.get());
    }

    public static ItemStack createPotion(Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }
}
