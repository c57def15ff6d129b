// Stand-in for Minecraft's RarityFilter: keeps a placement with a 1 in chance probability.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    /**
     * The chance is dropped; Minecraft keeps a position with probability 1 in chance.
     */
    private RarityFilter(int chance) {
    }

    // onAverageOnceEvery
    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }
}
