// Stand-in for Twilight Forest's LightableBlock: a block with a lit state (none, normal, ominous) that can be put out.
package twilightforest.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import javax.annotation.Nullable;

public interface LightableBlock {
    EnumProperty<Lighting> LIGHTING = EnumProperty.m_61587_("lighting", Lighting.class);

    default void extinguish(@Nullable Entity entity, BlockState state, Level level, BlockPos pos) {
        level.m_46597_(pos, state.m_61124_(LIGHTING, Lighting.NONE));
    }

    enum Lighting implements StringRepresentable {
        NONE, NORMAL, OMINOUS;

        /** getSerializedName */
        @Override
        public String m_7912_() {
            return name().toLowerCase();
        }
    }
}
