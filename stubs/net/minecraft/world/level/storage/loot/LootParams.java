// Stand-in for Minecraft's LootParams: the level, parameters and luck of a loot roll.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import javax.annotation.Nullable;
import java.util.IdentityHashMap;
import java.util.Map;

public class LootParams {
    final ServerLevel level;
    /**
     * Package-private and read directly by LootContext and LootTable, where Minecraft's LootParams
     * offers getters such as getParamOrNull and getLuck.
     */
    final Map<LootContextParam<?>, Object> params;
    final float luck;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new IdentityHashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        // withParameter
        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        // withOptionalParameter
        public <T> Builder m_287289_(LootContextParam<T> param, @Nullable T value) {
            if (value == null) params.remove(param);
            else params.put(param, value);
            return this;
        }

        // withLuck
        public Builder m_287239_(float luck) {
            this.luck = luck;
            return this;
        }

        // create
        public LootParams m_287235_(LootContextParamSet paramSet) {
            paramSet.validate(params.keySet());
            return new LootParams(level, Map.copyOf(params), luck);
        }
    }
}
