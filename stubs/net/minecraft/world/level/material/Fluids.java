// Stand-in for Minecraft's Fluids: the vanilla fluids, registered under minecraft ids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    // EMPTY
    public static final Fluid f_76191_ = register("empty", new EmptyFluid());
    // FLOWING_WATER
    public static final FlowingFluid f_76192_ = register("flowing_water", new WaterFluid.Flowing());
    // WATER
    public static final FlowingFluid f_76193_ = register("water", new WaterFluid.Source());
    // FLOWING_LAVA
    public static final FlowingFluid f_76194_ = register("flowing_lava", new LavaFluid.Flowing());
    // LAVA
    public static final FlowingFluid f_76195_ = register("lava", new LavaFluid.Source());

    /**
     * Only adds to Forge's fluid registry; Minecraft also indexes every fluid state after
     * registering.
     */
    private static <T extends Fluid> T register(String id, T fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation(id), fluid);
        return fluid;
    }
}
