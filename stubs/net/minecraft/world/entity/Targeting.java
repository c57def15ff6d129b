// Stand-in for Minecraft's Targeting.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface Targeting {
    // getTarget
    @Nullable
    LivingEntity m_5448_();
}
