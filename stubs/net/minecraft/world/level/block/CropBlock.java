// Stand-in for Minecraft's CropBlock: a plant that ages 0..7 on random ticks in enough light.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.IPlantable;

public class CropBlock extends BushBlock implements BonemealableBlock {
    // AGE
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_);
    }

    // getAgeProperty
    protected IntegerProperty m_7959_() {
        return f_52244_;
    }

    // getMaxAge
    public int m_7419_() {
        return 7;
    }

    // getAge
    public int m_52305_(BlockState state) {
        return state.m_61143_(m_7959_());
    }

    // getStateForAge
    public BlockState m_52289_(int age) {
        return m_49966_().m_61124_(m_7959_(), age);
    }

    // isMaxAge
    public final boolean m_52307_(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !m_52307_(state);
    }

    // randomTick: grows one age with chance 1/(25/speed+1) when the light is at least 9
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Growth here skips the Forge crop-growth events that let mods allow or block each step,
        // and the check that the surrounding area is loaded.
        if (level.m_45524_(pos, 0) >= 9) {
            int age = m_52305_(state);
            if (age < m_7419_()) {
                float speed = m_52272_(this, level, pos);
                if (random.m_188503_((int) (25.0F / speed) + 1) == 0) {
                    level.m_7731_(pos, m_52289_(age + 1), 2);
                }
            }
        }
    }

    // getGrowthSpeed: 1, plus 1 for sustaining ground below and 1/4 for each sustaining block around it, halved in crowded rows
    protected static float m_52272_(Block block, BlockGetter level, BlockPos pos) {
        float speed = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos p = below.m_7918_(dx, 0, dz);
                // Fertile ground such as moist farmland counts 1 here; Minecraft with Forge counts
                // it as 3.
                float f = level.m_8055_(p).canSustainPlant(level, p, Direction.UP, (IPlantable) block) ? 1.0F : 0.0F;
                speed += dx != 0 || dz != 0 ? f / 4.0F : f;
            }
        }
        boolean z = level.m_8055_(pos.m_121945_(Direction.NORTH)).m_60713_(block) || level.m_8055_(pos.m_121945_(Direction.SOUTH)).m_60713_(block);
        boolean x = level.m_8055_(pos.m_121945_(Direction.WEST)).m_60713_(block) || level.m_8055_(pos.m_121945_(Direction.EAST)).m_60713_(block);
        boolean diagonal = level.m_8055_(pos.m_7918_(-1, 0, -1)).m_60713_(block) || level.m_8055_(pos.m_7918_(1, 0, -1)).m_60713_(block)
                || level.m_8055_(pos.m_7918_(1, 0, 1)).m_60713_(block) || level.m_8055_(pos.m_7918_(-1, 0, 1)).m_60713_(block);
        if (z && x || diagonal) speed /= 2.0F;
        return speed;
    }

    // getBaseSeedId
    protected ItemLike m_6404_() {
        return Items.f_42404_;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }
}
