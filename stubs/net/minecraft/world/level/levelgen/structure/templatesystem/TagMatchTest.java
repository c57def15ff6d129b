// Stand-in for Minecraft's TagMatchTest: matches states whose block is in a tag.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TagMatchTest extends RuleTest {
    /**
     * The tag is dropped; Minecraft's test checks each state's block against it.
     */
    public TagMatchTest(TagKey<Block> tag) {
    }
}
