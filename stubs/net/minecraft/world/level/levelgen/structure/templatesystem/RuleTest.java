// Stand-in for Minecraft's RuleTest: which block states an ore (or structure processor) may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
    // test
    public abstract boolean m_213865_(BlockState state, RandomSource random);
}
