// Stand-in for Minecraft's InSquarePlacement: spreads a placement over the chunk's x and z.
package net.minecraft.world.level.levelgen.placement;

/**
 * No spread here; Minecraft shifts x and z by 0 to 15 each.
 */
public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    // spread
    public static InSquarePlacement m_191715_() {
        return INSTANCE;
    }
}
