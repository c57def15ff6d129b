// Stand-in for Minecraft's FluidState: one state of a fluid (amount, falling).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.tags.TagKey;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Map;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    // getType
    public Fluid m_76152_() {
        return f_61112_;
    }

    // isSource
    public boolean m_76170_() {
        return f_61112_.m_7444_(this);
    }

    // isEmpty
    public boolean m_76178_() {
        return f_61112_.m_6759_();
    }

    // getAmount
    public int m_76186_() {
        return f_61112_.m_7430_(this);
    }

    // is
    public boolean m_192917_(Fluid fluid) {
        return f_61112_ == fluid;
    }

    // is a tag
    public boolean m_205070_(TagKey<Fluid> tag) {
        // Minecraft checks the tag through the fluid's registry holder; this stub asks the tag
        // with the fluid's Forge registry id instead.
        return tag.contains(ForgeRegistries.FLUIDS.getKey(f_61112_));
    }

    // createLegacyBlock
    public BlockState m_76188_() {
        return f_61112_.m_5804_(this);
    }

    // tick
    public void m_76163_(Level level, BlockPos pos) {
        f_61112_.m_75995_(level, pos, this);
    }

    // canBeReplacedWith
    public boolean m_76158_(BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) {
        return f_61112_.m_5486_(this, level, pos, fluid, direction);
    }

    // Forge: getFluidType
    public FluidType getFluidType() {
        return f_61112_.getFluidType();
    }
}
