// Stand-in for Minecraft's WrappedGoal: a goal with its priority in a selector.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final Goal goal;

    /**
     * The priority is dropped here; Minecraft's WrappedGoal keeps it and reports it.
     */
    public WrappedGoal(int priority, Goal goal) {
        this.goal = goal;
    }

    // getGoal
    public Goal m_26015_() {
        return goal;
    }
}
