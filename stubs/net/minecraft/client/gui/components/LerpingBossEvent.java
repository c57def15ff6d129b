// Stand-in for Minecraft's LerpingBossEvent: the client's copy of a boss bar (its progress eases in the real game; here it is set directly).
package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(UUID id, Component name, float progress, BossBarColor color, BossBarOverlay overlay) {
        super(id, name, color, overlay);
        m_142711_(progress);
    }
}
