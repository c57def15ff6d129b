// Stand-in for Minecraft's MinecraftServer: holds the loot data the mod looks up.
package net.minecraft.server;

import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final LootDataManager lootData = new LootDataManager();

    public LootDataManager m_278653_() { // getLootData
        return lootData;
    }
}
