// Stand-in for Minecraft's player Abilities: the ability flags.
package net.minecraft.world.entity.player;

public class Abilities {
    // invulnerable, instabuild, mayBuild
    public boolean f_35934_;
    public boolean f_35937_;
    public boolean f_35938_ = true;
}
