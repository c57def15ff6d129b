// Stand-in for Minecraft's MobType: plain markers for undefined, undead and arthropod mobs.
package net.minecraft.world.entity;

public class MobType {
    // UNDEFINED, UNDEAD, ARTHROPOD
    public static final MobType f_21640_ = new MobType();
    public static final MobType f_21641_ = new MobType();
    public static final MobType f_21642_ = new MobType();
}
