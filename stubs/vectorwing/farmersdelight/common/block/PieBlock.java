// Stand-in for Farmer's Delight's PieBlock: a pie with four slices, eaten bite by bite (BITES 0-3).
package vectorwing.farmersdelight.common.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import java.util.function.Supplier;

public class PieBlock extends Block {
    public static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 3);

    /**
     * This stub ignores pieSlice, unlike Farmer's Delight, which keeps it to hand out slices.
     */
    public PieBlock(Properties properties, Supplier<Item> pieSlice) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BITES, 0));
    }

    /** createBlockStateDefinition */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BITES);
    }
}
