/*
 * Declares food values, items, a pie block and a mob effect under the companion mod's namespace,
 * split across three deferred registers that CompatHandler registers together. Items, blocks and
 * the effect refer to each other only through suppliers and get() calls inside lambdas, so nothing
 * is looked up until the registries are filled. That is why all three registers must be attached.
 */
package com.synoto.makit_better.compat.farmersdelight;

import com.synoto.makit_better.items.properities.MKBItemTiers;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vectorwing.farmersdelight.common.block.PieBlock;
import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.item.KnifeItem;

public class FDCompats {
    public static class FDItems {
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "farmersdelight");

        /**
         * Effects are given as suppliers because these constants are built when the class loads,
         * before GHOST_DISPELLING exists, so calling get() here directly would fail. The second
         * effect argument is the chance to apply, so the slice always gives both effects.
         */
        public static final FoodProperties MKB_PIE_SLICE = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38766_().effect(() -> new MobEffectInstance(MobEffects.f_19596_, 600, 0, false, false), 1.0F).effect(() -> new MobEffectInstance(FDCompats.FDEffects.GHOST_DISPELLING.get(), 400, 0, false, true), 1.0F).m_38767_();
        /**
         * Cookies give a 200-tick dispelling effect at a 0.9 chance, shorter and less certain than
         * the slice's 400 ticks.
         */
        public static final FoodProperties MKB_COOKIES = new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38766_().effect(() -> new MobEffectInstance(FDCompats.FDEffects.GHOST_DISPELLING.get(), 200, 0, false, true), 0.9F).m_38767_();
        /**
         * Of the three effects only the first is a coin flip at 0.5; the other two always apply.
         */
        public static final FoodProperties TRICOLOR_BERRY = new FoodProperties.Builder().m_38760_(8).m_38758_(0.6F).m_38765_().effect(() -> new MobEffectInstance(MobEffects.f_19605_, 50, 0), 0.5F).effect(() -> new MobEffectInstance(MobEffects.f_19619_, 100, 0), 1.0F).effect(() -> new MobEffectInstance(FDCompats.FDEffects.GHOST_DISPELLING.get(), 100, 0), 1.0F).m_38767_();

        public static final RegistryObject<Item> TITANIUM_ALLOY_KNIFE = ITEMS.register("titanium_alloy_knife", () -> new KnifeItem(MKBItemTiers.TITANIUM_ALLOY, 0.5F, -1.9F, (new Item.Properties()).m_41486_()));
        /**
         * The numbers are the damage and speed adjustments on the sword tier; the toast variant is
         * stronger and slightly faster at 12 and -3.3.
         */
        public static final RegistryObject<Item> BAGUETTE = ITEMS.register("baguette", () -> new BaguetteItem(11, -3.4f, new Item.Properties()));
        public static final RegistryObject<Item> TOAST_BAGUETTE = ITEMS.register("toast_baguette", () -> new ToastBaguetteItem(12, -3.3f, new Item.Properties().m_41497_(Rarity.UNCOMMON)));

        public static final RegistryObject<Item> SOUL_BERRY_CHEESECAKE = ITEMS.register("soul_berry_cheesecake", () -> new BlockItem(FDBlocks.SOUL_BERRY_CHEESECAKE.get(), new Item.Properties()));
        public static final RegistryObject<Item> SOUL_BERRY_CHEESECAKE_SLICE = ITEMS.register("soul_berry_cheesecake_slice", () -> new Item(new Item.Properties().m_41489_(FDItems.MKB_PIE_SLICE)));
        public static final RegistryObject<Item> SOUL_BERRY_COOKIE = ITEMS.register("soul_berry_cookie", () -> new Item(new Item.Properties().m_41489_(MKB_COOKIES)));
        /**
         * Eating the custard leaves the listed vanilla item behind as its container, and stacks
         * stop at 16.
         */
        public static final RegistryObject<Item> TRICOLOR_BERRY_CUSTARD = ITEMS.register("tricolor_berry_custard", () -> new ConsumableItem(new Item.Properties().m_41489_(TRICOLOR_BERRY).m_41495_(Items.f_42590_).m_41487_(16)));
        public static final RegistryObject<Item> TWISTING_VINES_FRAGMENTS = ITEMS.register("twisting_vines_fragments", () -> new Item(new Item.Properties()));
        public static final RegistryObject<Item> SUGAR_STEEL_CAKE_SLICE = ITEMS.register("sugar_steel_cake_slice", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.2F).effect(() -> new MobEffectInstance(MobEffects.f_19596_, 600), 1.0F).m_38767_())));
    }

    public static class FDBlocks {
        public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "farmersdelight");

        /**
         * The pie copies its base block's properties and hands out slices through a supplier,
         * which defers the item lookup until the block is used.
         */
        public static final RegistryObject<Block> SOUL_BERRY_CHEESECAKE = BLOCKS.register("soul_berry_cheesecake", () -> new PieBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_), () -> FDItems.SOUL_BERRY_CHEESECAKE_SLICE.get()));
    }

    public static class FDEffects {
        public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "farmersdelight");

        /**
         * Ghost dispelling is registered here and read back lazily by each food above that lists
         * it.
         */
        public static final RegistryObject<MobEffect> GHOST_DISPELLING = EFFECTS.register("ghost_dispelling", GhostDispellingEffect::new);
    }
}
