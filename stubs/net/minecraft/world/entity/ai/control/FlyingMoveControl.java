// Stand-in for Minecraft's FlyingMoveControl: a move control with a turn limit and hover flag.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        // Both limits are ignored here, unlike the game.
        super(mob);
    }
}
