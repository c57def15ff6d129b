// Stand-in for Minecraft's GameEvent: vibration events (nothing listens here).
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;

public class GameEvent {
    // BLOCK_CHANGE
    public static final GameEvent f_157792_ = new GameEvent();
    // BLOCK_DESTROY
    public static final GameEvent f_157794_ = new GameEvent();
    // EAT
    public static final GameEvent f_157806_ = new GameEvent();

    private GameEvent() {
    }

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        // of
        public static Context m_223717_(@Nullable Entity entity) {
            return new Context(entity, null);
        }

        // of
        public static Context m_223719_(@Nullable Entity entity, @Nullable BlockState state) {
            return new Context(entity, state);
        }

        // of
        public static Context m_223722_(@Nullable BlockState state) {
            return new Context(null, state);
        }
    }
}
