// Stand-in for Minecraft's CountPlacement: repeats the placement a number of times per chunk.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
    /**
     * The count is dropped; Minecraft repeats each position that many times.
     */
    private CountPlacement(int count) {
    }

    // of
    public static CountPlacement m_191628_(int count) {
        return new CountPlacement(count);
    }
}
