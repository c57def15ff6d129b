// Stand-in for Minecraft's LookControl: the wanted look position and turn limits.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) {
    }

    // setLookAt(Entity, yMax, xMax)
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        double y = entity instanceof LivingEntity ? entity.m_20188_() : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0;
        // Looks nowhere here; the game records this point.
        this.m_24950_(entity.m_20185_(), y, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    // setLookAt(x, y, z, yMax, xMax)
    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
    }
}
