// Stand-in for Minecraft's ServerLevelAccessor: a level access backed by a server level.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
