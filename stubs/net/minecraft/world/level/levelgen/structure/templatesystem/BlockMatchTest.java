// Stand-in for Minecraft's BlockMatchTest: matches states of one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Block;

public class BlockMatchTest extends RuleTest {
    /**
     * The block is dropped; Minecraft's test compares each state's block with it.
     */
    public BlockMatchTest(Block block) {
    }
}
