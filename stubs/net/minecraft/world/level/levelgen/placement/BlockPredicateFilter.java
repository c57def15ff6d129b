// Stand-in for Minecraft's BlockPredicateFilter: keeps placements whose position passes a block predicate.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class BlockPredicateFilter extends PlacementModifier {
    /**
     * The predicate is dropped; Minecraft tests each position with it.
     */
    private BlockPredicateFilter(BlockPredicate predicate) {
    }

    // forPredicate
    public static BlockPredicateFilter m_191576_(BlockPredicate predicate) {
        return new BlockPredicateFilter(predicate);
    }
}
