// Stand-in for Minecraft's Silverfish: its eye height and riding offset.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class Silverfish extends Monster {
    public Silverfish(EntityType<? extends Silverfish> type, Level level) {
        super(type, level);
    }

    // getMyRidingOffset
    @Override
    public double m_6049_() {
        return 0.1;
    }

    // getStandingEyeHeight
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 0.13F;
    }
}
