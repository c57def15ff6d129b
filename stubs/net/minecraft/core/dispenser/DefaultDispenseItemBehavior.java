// Stand-in for Minecraft's DefaultDispenseItemBehavior: dispense runs execute.
package net.minecraft.core.dispenser;

/**
 * Has no methods here; Minecraft's version spits the item out.
 */
public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
}
