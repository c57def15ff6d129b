package com.synoto.makit_better;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

/**
 * Client-side proxy: keeps the render type of each custom boss bar by its id, which BossBarEvent
 * reads when it draws.
 */
public class ClientProxy extends CommonProxy {
    /**
     * Keyed by boss bar id. Setting the same id again replaces its type, and an entry stays until
     * removeBossBarRender drops it.
     */
    public static Map<UUID, Integer> bossBarRenderTypes = new HashMap<>();

    @Override
    public void setBossBarRender(UUID uuid, int renderType) {
        bossBarRenderTypes.put(uuid, renderType);
    }

    @Override
    public void removeBossBarRender(UUID uuid) {
        bossBarRenderTypes.remove(uuid);
    }

    @Override
    public Player getClientSidePlayer() {
        return Minecraft.m_91087_().f_91074_;
    }
}
