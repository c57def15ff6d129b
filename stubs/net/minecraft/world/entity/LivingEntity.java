// Stand-in for LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity extends net.minecraft.world.entity.Entity {
}
