// Stand-in for Minecraft's DifficultyInstance: the difficulty of a place and time, only passed along here.
package net.minecraft.world;

public class DifficultyInstance {
}
