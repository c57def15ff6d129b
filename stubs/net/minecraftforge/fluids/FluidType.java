// Stand-in for FluidType.
package net.minecraftforge.fluids;

public class FluidType {
}
