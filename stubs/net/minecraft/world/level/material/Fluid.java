// Stand-in for Minecraft's Fluid (with Forge's fluid type): a fluid kind with its state definition.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    // stateDefinition
    protected final StateDefinition<Fluid, FluidState> f_76146_;
    private FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        m_7180_(builder);
        this.f_76146_ = builder.m_61101_(Fluid::m_76145_, FluidState::new);
        m_76142_(f_76146_.m_61090_());
    }

    // createFluidStateDefinition
    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
    }

    // registerDefaultState
    protected final void m_76142_(FluidState state) {
        this.defaultFluidState = state;
    }

    // defaultFluidState
    public final FluidState m_76145_() {
        return defaultFluidState;
    }

    // tick
    protected void m_75995_(Level level, BlockPos pos, FluidState state) {
    }

    // getTickDelay
    public int m_6718_(LevelReader level) {
        // Minecraft declares this abstract; in this stub any fluid that doesn't override it gets
        // 5.
        return 5;
    }

    // getBucket
    public abstract Item m_6859_();

    // canBeReplacedWith
    protected abstract boolean m_5486_(FluidState state, BlockGetter level, BlockPos pos, Fluid fluid, Direction direction);

    // isSource
    public abstract boolean m_7444_(FluidState state);

    // getAmount
    public abstract int m_7430_(FluidState state);

    // createLegacyBlock
    protected abstract BlockState m_5804_(FluidState state);

    // isEmpty
    protected boolean m_6759_() {
        return false;
    }

    // isSame
    public boolean m_6212_(Fluid fluid) {
        return fluid == this;
    }

    // Forge: getFluidType
    public abstract FluidType getFluidType();
}
