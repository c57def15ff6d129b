// Stand-in for IGlobalLootModifier.
package net.minecraftforge.common.loot;

public interface IGlobalLootModifier {
}
