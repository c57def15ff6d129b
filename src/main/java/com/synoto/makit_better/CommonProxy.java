/*
 * Default proxy whose boss bar render methods do nothing and whose client-side player lookup
 * returns null, so any caller going through it must handle a null player.
 */
package com.synoto.makit_better;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonProxy {
    public CommonProxy() {
    }

    public void setBossBarRender(UUID uuid, int renderType) {
    }

    public void removeBossBarRender(UUID uuid) {
    }

    public Player getClientSidePlayer() {
        return null;
    }
}
