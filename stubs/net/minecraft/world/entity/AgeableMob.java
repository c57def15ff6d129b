// Stand-in for Minecraft's AgeableMob: the breeding hook.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

/**
 * Keeps only the breeding hook; age and baby state are absent.
 */
public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    // getBreedOffspring
    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);
}
