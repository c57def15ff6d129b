// Stand-in for Forge's SoundAction: a named fluid-type sound slot, one instance per name.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public final class SoundAction {
    private static final Map<String, SoundAction> ACTIONS = new HashMap<>();

    /**
     * The name is dropped here; Forge keeps it for name().
     */
    private SoundAction(String name) {
    }

    public static SoundAction get(String name) {
        return ACTIONS.computeIfAbsent(name, SoundAction::new);
    }
}
