// Stand-in for Minecraft's BossEvent: id, name and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

import java.util.UUID;

public abstract class BossEvent {
    private final UUID id;
    private Component name;
    private float progress = 1.0F;

    /**
     * The colour and overlay are dropped, where the game keeps them with getters.
     */
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
    }

    // getId
    public UUID m_18860_() {
        return id;
    }

    // getName, setName
    public Component m_18861_() {
        return name;
    }

    public void m_6456_(Component name) {
        this.name = name;
    }

    // getProgress, setProgress
    public float m_142717_() {
        return progress;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }

    // setCreateWorldFog
    public BossEvent m_7003_(boolean value) {
        // The flag is ignored here, while the game stores it.
        return this;
    }

    public enum BossBarColor {
        BLUE, RED
    }

    public enum BossBarOverlay {
        PROGRESS
    }
}
