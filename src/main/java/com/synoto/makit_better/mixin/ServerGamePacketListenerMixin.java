/*
 * At the tail of handleRenameItem, this code sends the packet's name to the player's open menu
 * when that menu is a TitaniumAnvilMenu. The menu is first checked with m_6875_ against the
 * player. If the check fails, only a debug message is logged and the name is not set.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;
import com.mojang.logging.LogUtils;

import net.minecraft.network.TickablePacketListener;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.network.ServerPlayerConnection;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerMixin implements ServerPlayerConnection, TickablePacketListener, ServerGamePacketListener {
    @Final @Shadow static final Logger f_9744_ = LogUtils.getLogger();
    /**
     * Shadowed player of this connection, read for its open menu and its level.
     */
    @Shadow public ServerPlayer f_9743_;

    @Inject(method = "handleRenameItem", at = @At("TAIL"))
    public void handleRenameItem(ServerboundRenameItemPacket packet, CallbackInfo ci) {
        PacketUtils.m_131359_(packet, this, this.f_9743_.m_284548_());
        AbstractContainerMenu menu = this.f_9743_.f_36096_;
        // Any other menu type gives this injection no effect.
        if (menu instanceof TitaniumAnvilMenu anvilMenu) {
            if (!anvilMenu.m_6875_(this.f_9743_)) f_9744_.debug("Player {} interacted with invalid menu {}", this.f_9743_, anvilMenu);
            else anvilMenu.setItemName(packet.m_134403_());
        }
    }
}
