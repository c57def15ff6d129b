// Stand-in for Minecraft's GameRules: rule values by key, starting at their defaults.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    // RULE_MOBGRIEFING, RULE_KEEPINVENTORY, RULE_DOMOBLOOT
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
    public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory", false);
    public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot", true);

    private final Map<Key<BooleanValue>, BooleanValue> values = new HashMap<>();

    // getRule
    public BooleanValue m_46170_(Key<BooleanValue> key) {
        return values.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
    }

    // getBoolean
    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
        private final boolean defaultValue;

        /**
         * The id is dropped here; Minecraft's key keeps it as the rule's name.
         */
        Key(String id, boolean defaultValue) {
            this.defaultValue = defaultValue;
        }

    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        // get
        public boolean m_46223_() {
            return value;
        }
    }
}
