// Stand-in for Forge's IForgePlayer: Forge's additions to Player (none used here).
package net.minecraftforge.common.extensions;

public interface IForgePlayer {
}
