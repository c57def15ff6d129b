// Stand-in for Minecraft's AbstractProjectileDispenseBehavior: fires the projectile the subclass makes out of the dispenser's face.
package net.minecraft.core.dispenser;

import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's, nothing here fires the projectile; only the factory is declared.
 */
public abstract class AbstractProjectileDispenseBehavior extends DefaultDispenseItemBehavior {
    // getProjectile
    protected abstract Projectile m_6895_(Level level, Position position, ItemStack stack);
}
