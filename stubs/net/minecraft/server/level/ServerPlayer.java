// Stand-in for Minecraft's ServerPlayer: a player on a server level; its game mode is read from its abilities.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import javax.annotation.Nullable;
import java.util.OptionalInt;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, BlockPos.f_121853_, 0.0F, name);
    }

    // openMenu: the provider's menu becomes the open one
    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        // The open menu is not closed first, unlike Minecraft.
        this.containerCounter = this.containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(this.containerCounter, this.m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        this.f_36096_ = menu;
        return OptionalInt.of(this.containerCounter);
    }

    // serverLevel
    public ServerLevel m_284548_() {
        return (ServerLevel) this.m_9236_();
    }

    // isCreative: creative is the one mode with instabuild
    @Override
    public boolean m_7500_() {
        return this.m_150110_().f_35937_;
    }

    // isSpectator: spectator is the one mode that is invulnerable and may not build
    @Override
    public boolean m_5833_() {
        return this.m_150110_().f_35934_ && !this.m_150110_().f_35938_;
    }
}
