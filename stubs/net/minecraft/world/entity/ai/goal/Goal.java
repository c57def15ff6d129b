// Stand-in for Minecraft's Goal: flags and the hooks a goal overrides; the stand-in host does not run goals.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    // canUse
    public abstract boolean m_8036_();

    // canContinueToUse
    public boolean m_8045_() {
        return this.m_8036_();
    }

    // isInterruptable
    public boolean m_6767_() {
        return true;
    }

    // start, stop, tick
    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    // requiresUpdateEveryTick
    public boolean m_183429_() {
        return false;
    }

    // adjustedTickDelay
    protected int m_183277_(int ticks) {
        return this.m_183429_() ? ticks : m_186073_(ticks);
    }

    // reducedTickDelay
    protected static int m_186073_(int ticks) {
        return (ticks + 1) / 2;
    }

    // setFlags, getFlags
    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
