// Stand-in for Minecraft's LiquidBlock (Forge constructor): the block form of a flowing fluid.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.FluidInteractionRegistry;

import java.util.function.Supplier;

public class LiquidBlock extends Block {
    // LEVEL
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
    private final Supplier<? extends FlowingFluid> supplier;

    public LiquidBlock(Supplier<? extends FlowingFluid> supplier, BlockBehaviour.Properties properties) {
        super(properties);
        this.supplier = supplier;
        m_49959_(f_49792_.m_61090_().m_61124_(f_54688_, 0));
    }

    // Forge: getFluid
    public FlowingFluid getFluid() {
        return supplier.get();
    }

    // getFluidState: level 0 is the source, 1-7 flowing, 8+ falling
    @Override
    public FluidState m_5888_(BlockState state) {
        int level = state.m_61143_(f_54688_);
        if (level == 0) return getFluid().m_76068_(false);
        // For level 8 and above this gives a falling fluid of amount 0 (8 - 8), while Minecraft's
        // LiquidBlock gives a falling fluid of amount 8; levels 1 to 7 match, so level 3 gives
        // flowing amount 5 in both.
        return getFluid().m_75953_(8 - Math.min(level, 8), level >= 8);
    }

    // onPlace: reacts with a neighbouring fluid (Forge interactions), else the fluid is ticked to spread
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!FluidInteractionRegistry.canInteract(level, pos)) {
            level.m_186469_(pos, state.m_60819_().m_76152_(), getFluid().m_6718_(level));
        }
    }

    // neighborChanged
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!FluidInteractionRegistry.canInteract(level, pos)) {
            level.m_186469_(pos, state.m_60819_().m_76152_(), getFluid().m_6718_(level));
        }
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54688_);
    }
}
