package com.synoto.makit_better.init;

import com.synoto.makit_better.fluids.BaseFluidType;
import com.synoto.makit_better.fluids.MoltenTitaniumFluid;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidInteractionRegistry;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3f;

/**
 * Registers molten titanium as a source and a flowing fluid, plus a matching FluidType in a second
 * register inside FluidTypes and a tag key. The FluidType's textures, colours and properties sit
 * in static fields and are passed to BaseFluidType when its supplier runs. InteractionRegistry()
 * sets what molten titanium leaves when it meets water or lava. Because it calls .get(), it can
 * run only after both registers are filled.
 */
public class MKBFluids {

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "makit_better");
    /**
     * The source and flowing variants are separate entries. The FluidType below uses a different
     * id, molten_titanium_fluid.
     */
    public static final RegistryObject<FlowingFluid> MOLTEN_TITANIUM_SOURCE = FLUIDS.register("molten_titanium", MoltenTitaniumFluid.Source::new);
    public static final RegistryObject<FlowingFluid> MOLTEN_TITANIUM_FLOWING = FLUIDS.register("flowing_molten_titanium", MoltenTitaniumFluid.Flowing::new);
    /**
     * This is only a key naming makit_better:molten_titanium and holds no fluids itself.
     */
    public static final TagKey<Fluid> TAG_MOLTEN_TITANIUM = FluidTags.create(new ResourceLocation("makit_better", "molten_titanium"));

    public static class FluidTypes {

        public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "makit_better");
        public static final ResourceLocation MOLTEN_TITANIUM_STILL_LOCATION = new ResourceLocation("makit_better", "block/fluid/molten_titanium");
        public static final ResourceLocation MOLTEN_TITANIUM_FLOWING_LOCATION = new ResourceLocation("makit_better", "block/fluid/molten_titanium_flowing");
        public static final ResourceLocation MOLTEN_TITANIUM_OVERLAY = new ResourceLocation("makit_better", "block/fluid/under_titanium");
        /**
         * Built once at class load and shared by the single FluidType. A viscosity and density of
         * 2000 are double Forge's default of 1000, and lightLevel 15 is the top of the 0-15 range.
         */
        public static final FluidType.Properties MOLTEN_TITANIUM_PROPERTIES = FluidType.Properties.create().
                descriptionId("block.makit_better.molten_titanium").
                lightLevel(15).
                viscosity(2000).
                density(2000).
                sound(SoundActions.BUCKET_FILL, SoundEvents.f_11783_).
                sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11780_);
        /**
         * Each Vector3f component divides a 0-255 channel by 255, so 107, 108 and 156 become about
         * 0.420, 0.424 and 0.612.
         */
        public static final RegistryObject<FluidType> MOLTEN_TITANIUM = FLUID_TYPES.register("molten_titanium_fluid",
                () -> new BaseFluidType(MOLTEN_TITANIUM_STILL_LOCATION, MOLTEN_TITANIUM_FLOWING_LOCATION, MOLTEN_TITANIUM_OVERLAY, 0xB4BED9F0,
                        new Vector3f(107f / 255f, 108f / 255f, 156f / 255f), MOLTEN_TITANIUM_PROPERTIES));
    }

    public static void InteractionRegistry() {
        // On contact with water, state.m_76170_() chooses the result: MKBBlocks.TITANIUM_BLOCK's
        // default state when true, and Blocks.f_50652_'s otherwise.
        FluidInteractionRegistry.addInteraction(FluidTypes.MOLTEN_TITANIUM.get(), new FluidInteractionRegistry.InteractionInformation(ForgeMod.WATER_TYPE.get(),
                state -> state.m_76170_() ? MKBBlocks.TITANIUM_BLOCK.get().m_49966_() : Blocks.f_50652_.m_49966_()));
        // Contact with lava always yields Blocks.f_49991_. When m_76170_() is false, that block's
        // LiquidBlock.f_54688_ property is copied from the fluid state's FlowingFluid.f_75948_
        // value.
        FluidInteractionRegistry.addInteraction(FluidTypes.MOLTEN_TITANIUM.get(), new FluidInteractionRegistry.InteractionInformation(ForgeMod.LAVA_TYPE.get(),
                state -> state.m_76170_() ? Blocks.f_49991_.m_49966_() : Blocks.f_49991_.m_49966_().m_61124_(LiquidBlock.f_54688_, state.m_61143_(FlowingFluid.f_75948_))));
    }
}
