// Stand-in for Minecraft's ItemPredicate: matches stacks of given items.
package net.minecraft.advancements.critereon;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import java.util.HashSet;
import java.util.Set;

public class ItemPredicate {
    private final Set<Item> items;

    private ItemPredicate(Set<Item> items) {
        this.items = items;
    }

    public static class Builder {
        private final Set<Item> items = new HashSet<>();

        // item
        public static Builder m_45068_() {
            return new Builder();
        }

        // of
        public Builder m_151445_(ItemLike... items) {
            for (ItemLike item : items) this.items.add(item.m_5456_());
            return this;
        }

        // build
        public ItemPredicate m_45077_() {
            return new ItemPredicate(Set.copyOf(items));
        }
    }
}
