// Stand-in for Minecraft's BossEvent: id, name, progress, colour, overlay and the world-fog flag.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

import java.util.UUID;

public abstract class BossEvent {
    private final UUID id;
    private Component name;
    private float progress = 1.0F;
    private final BossBarColor color;
    private final BossBarOverlay overlay;
    private boolean createWorldFog;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.overlay = overlay;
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

    // shouldCreateWorldFog, setCreateWorldFog
    public boolean m_18866_() {
        return createWorldFog;
    }

    public BossEvent m_7003_(boolean value) {
        this.createWorldFog = value;
        return this;
    }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
