// Stand-in for Minecraft's RuleTest: which block states an ore (or structure processor) may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/**
 * Unlike Minecraft's, it declares no test method.
 */
public abstract class RuleTest {
}
