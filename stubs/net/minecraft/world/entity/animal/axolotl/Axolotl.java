// Stand-in for Minecraft's Axolotl.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Axolotl extends Animal {
    public Axolotl(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    // getBreedOffspring: breeding is not run
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Gives null, where Minecraft makes a baby axolotl.
        return null;
    }
}
