// Stand-in for Forge's ForgeFlowingFluid: a flowing fluid built from its source, flowing, type and block suppliers.
package net.minecraftforge.fluids;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import java.util.function.Supplier;

/**
 * Forge's nested Source and Flowing subclasses are absent from this stub.
 */
public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Supplier<? extends FluidType> fluidType;
    private final Supplier<? extends Fluid> flowing;
    private final Supplier<? extends Fluid> still;
    private final Supplier<? extends LiquidBlock> block;

    protected ForgeFlowingFluid(Properties properties) {
        this.fluidType = properties.fluidType;
        this.still = properties.still;
        this.flowing = properties.flowing;
        this.block = properties.block;
    }

    @Override
    public FluidType getFluidType() {
        return fluidType.get();
    }

    /** getFlowing */
    @Override
    public Fluid m_5615_() {
        return flowing.get();
    }

    /** getSource */
    @Override
    public Fluid m_5613_() {
        return still.get();
    }

    /** isSame */
    @Override
    public boolean m_6212_(Fluid fluid) {
        return fluid == still.get() || fluid == flowing.get();
    }

    /** createLegacyBlock: the liquid block with the level this fluid state stands for */
    @Override
    protected BlockState m_5804_(FluidState state) {
        if (block == null) return Blocks.f_50016_.m_49966_();
        int level = state.m_76170_() ? 0 : 8 - Math.min(state.m_76186_(), 8) + (state.m_61143_(f_75947_) ? 8 : 0);
        return block.get().m_49966_().m_61124_(LiquidBlock.f_54688_, level);
    }

    /**
     * Forge's Properties also take bucket, tick rate, slope find distance, level decrease and
     * explosion resistance; this stub keeps none of them.
     */
    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends LiquidBlock> block;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) {
            this.block = block;
            return this;
        }
    }
}
