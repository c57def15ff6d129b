// Stand-in for Minecraft's LightningBolt: a bolt with its cause; it lasts a few ticks and its damage is not rebuilt.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    // setCause, getCause
    public void m_20879_(@Nullable ServerPlayer cause) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Removed once life runs out; the game also flashes, starts fires and strikes entities.
        if (--this.life < 0 && !this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
