// Stand-in for Forge's IConditionBuilder: helpers for recipe conditions (none are used).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
