// Stand-in for Forge's NetworkHooks: opens a menu for a player; the client half runs in the same process.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        // Ignores pos, which Forge writes as the menu's extra data.
        player.m_5893_(containerSupplier);
    }
}
