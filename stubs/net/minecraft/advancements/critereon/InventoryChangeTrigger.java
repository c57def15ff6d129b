// Stand-in for Minecraft's InventoryChangeTrigger: only its criterion instance (the items to hold).
package net.minecraft.advancements.critereon;

import net.minecraft.advancements.CriterionTriggerInstance;

public class InventoryChangeTrigger {
    public record TriggerInstance(ItemPredicate[] items) implements CriterionTriggerInstance {
    }
}
