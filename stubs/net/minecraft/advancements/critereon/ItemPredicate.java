// Stand-in for Minecraft's ItemPredicate: the item condition a criterion is built with.
package net.minecraft.advancements.critereon;

import net.minecraft.world.level.ItemLike;

public class ItemPredicate {
    private ItemPredicate() {
    }

    public static class Builder {
        // item
        public static Builder m_45068_() {
            return new Builder();
        }

        // of
        public Builder m_151445_(ItemLike... items) {
            // The items are ignored here, but Minecraft's builder records them.
            return this;
        }

        // build
        public ItemPredicate m_45077_() {
            return new ItemPredicate();
        }
    }
}
