// Stand-in for EntityType.
package net.minecraft.world.entity;

public class EntityType<T> {
}
