// Stand-in for Minecraft's RarityFilter: keeps a placement with a 1 in chance probability.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    // onAverageOnceEvery
    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }

    public int getChance() {
        return chance;
    }
}
