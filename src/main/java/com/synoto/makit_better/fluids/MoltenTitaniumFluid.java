/*
 * Defines a Forge flowing fluid in two concrete variants, Source and Flowing, both built from one
 * shared Properties that binds the fluid type, both variants and the placed block. The base class
 * overrides m_76010_: when m_75977_ allows entry into the block below, it places the fluid there;
 * otherwise it defers to Forge. Source reports a constant 8 from m_7430_ and true from m_7444_.
 * Flowing registers and reads the f_75948_ state property and reports false. Both variants return
 * MOLTEN_TITANIUM_BUCKET as their item.
 */
package com.synoto.makit_better.fluids;

import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBFluids;
import com.synoto.makit_better.init.MKBItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class MoltenTitaniumFluid extends ForgeFlowingFluid {

    /**
     * One Properties instance is shared by Source and Flowing, tying the fluid type, both variants
     * and the block together so that each variant can refer to the other.
     */
    public static final Properties MOLTEN_TITANIUM_FLUID_PROPERTIES =
            new Properties(MKBFluids.FluidTypes.MOLTEN_TITANIUM, MKBFluids.MOLTEN_TITANIUM_SOURCE, MKBFluids.MOLTEN_TITANIUM_FLOWING)
                    .block(MKBBlocks.MOLTEN_TITANIUM);

    protected MoltenTitaniumFluid(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_76010_(Level world, BlockPos blockPos, FluidState fluidState) {
        if (!fluidState.m_76178_()) {
            BlockPos belowPos = blockPos.m_7495_();
            BlockState belowState = world.m_8055_(belowPos);
            if (m_75977_(world, belowPos, belowState, Direction.DOWN, belowPos, belowState, world.m_6425_(belowPos), fluidState.m_76152_())) {
                // When m_76170_ holds, the origin is also set to Blocks.f_50016_, so the fluid
                // moves instead of copying. Flag 3 notifies neighbours and clients.
                if (fluidState.m_76170_()) {
                    this.m_6364_(world, belowPos, belowState, Direction.DOWN, fluidState);
                    world.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 3);
                } else {
                    this.m_6364_(world, belowPos, belowState, Direction.DOWN, fluidState);
                }
            } else {
                super.m_76010_(world, blockPos, fluidState);
            }
        }
    }

    /**
     * Adds nothing beyond super. Flowing extends the builder with f_75948_, which Source never
     * registers, so only Flowing states carry that property.
     */
    @Override
    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
        super.m_7180_(builder);
    }

    /**
     * Returns a constant regardless of the level reader: 2 here, and 3 in the next method.
     */
    @Override
    protected int m_6719_(LevelReader worldIn) {
        return 2;
    }

    @Override
    protected int m_6713_(LevelReader worldIn) {
        return 3;
    }

    @Override
    public Item m_6859_() {
        return MKBItems.MOLTEN_TITANIUM_BUCKET.get();
    }

    /**
     * Returns false only when m_6212_ matches fluidIn against the flowing variant; every other
     * fluid gets true.
     */
    @Override
    protected boolean m_5486_(FluidState state, BlockGetter level, BlockPos pos, Fluid fluidIn, Direction direction) {
        return !fluidIn.m_6212_(MKBFluids.MOLTEN_TITANIUM_FLOWING.get());
    }

    public static class Flowing extends MoltenTitaniumFluid {

        public Flowing() {
            super(MOLTEN_TITANIUM_FLUID_PROPERTIES);
        }

        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(f_75948_);
        }

        @Override
        public int m_7430_(FluidState fluidState) {
            // Reads the value stored in the f_75948_ property that this class adds to the state
            // builder.
            return fluidState.m_61143_(f_75948_);
        }

        @Override
        public boolean m_7444_(FluidState fluidState) {
            return false;
        }

    }

    public static class Source extends MoltenTitaniumFluid {

        public Source() {
            super(MOLTEN_TITANIUM_FLUID_PROPERTIES);
        }

        @Override
        public int m_7430_(FluidState fluidState) {
            // A source always reports 8, with no per-state property behind it.
            return 8;
        }

        @Override
        public boolean m_7444_(FluidState fluidState) {
            return true;
        }

    }

}
