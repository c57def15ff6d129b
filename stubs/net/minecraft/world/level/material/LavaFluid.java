// Stand-in for Minecraft's LavaFluid: lava, source and flowing (overworld spread values).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public abstract class LavaFluid extends FlowingFluid {
    @Override
    public Fluid m_5615_() {
        return Fluids.f_76194_;
    }

    @Override
    public Fluid m_5613_() {
        return Fluids.f_76195_;
    }

    @Override
    public Item m_6859_() {
        return Items.f_42448_;
    }

    @Override
    protected int m_6713_(LevelReader level) {
        // Fixed in this stub; in ultra-warm dimensions Minecraft uses 1, with slope distance 4 and
        // tick delay 10.
        return 2;
    }

    @Override
    protected int m_6719_(LevelReader level) {
        return 2;
    }

    @Override
    public int m_6718_(LevelReader level) {
        return 30;
    }

    @Override
    protected boolean m_5486_(FluidState state, BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) {
        // Minecraft lets only water replace lava at least 4/9 of a block high; this stub lets any
        // other fluid replace it below amount 4.
        return state.m_76186_() < 4 && !fluid.m_6212_(this);
    }

    @Override
    protected BlockState m_5804_(FluidState state) {
        return Blocks.f_49991_.m_49966_().m_61124_(LiquidBlock.f_54688_, m_76092_(state));
    }

    @Override
    public FluidType getFluidType() {
        return ForgeMod.LAVA_TYPE.get();
    }

    public static class Flowing extends LavaFluid {
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(f_75948_);
        }

        @Override
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

    public static class Source extends LavaFluid {
        @Override
        public int m_7430_(FluidState state) {
            return 8;
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return true;
        }
    }
}
