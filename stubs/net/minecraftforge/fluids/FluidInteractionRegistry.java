// Stand-in for Forge's FluidInteractionRegistry: what a fluid turns into beside another fluid; canInteract applies it.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import java.util.*;
import java.util.function.Function;

public final class FluidInteractionRegistry {
    private static final Map<FluidType, List<InteractionInformation>> INTERACTIONS = new HashMap<>();
    /** The directions a liquid can flow in (not up), as LiquidBlock checks them. */
    private static final Direction[] FLOW_DIRECTIONS = {Direction.DOWN, Direction.SOUTH, Direction.NORTH, Direction.EAST, Direction.WEST};

    public static synchronized void addInteraction(FluidType source, InteractionInformation interaction) {
        INTERACTIONS.computeIfAbsent(source, s -> new ArrayList<>()).add(interaction);
    }

    /** Called when the fluid at pos may touch another: the first matching interaction replaces it and true is returned. */
    public static boolean canInteract(Level level, BlockPos pos) {
        FluidState state = level.m_6425_(pos);
        for (Direction direction : FLOW_DIRECTIONS) {
            BlockPos relativePos = pos.m_121945_(direction.m_122424_());
            for (InteractionInformation interaction : INTERACTIONS.getOrDefault(state.getFluidType(), List.of())) {
                if (level.m_6425_(relativePos).getFluidType() == interaction.type()) {
                    level.m_46597_(pos, interaction.getState().apply(state));
                    return true;
                }
            }
        }
        return false;
    }

    /** With a fluid of this type beside it, the fluid becomes the block getState gives for its own state. */
    public record InteractionInformation(FluidType type, Function<FluidState, BlockState> getState) {
    }
}
