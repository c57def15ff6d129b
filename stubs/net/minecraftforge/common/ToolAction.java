// Stand-in for Forge's ToolAction: a named thing a tool can do, one instance per name.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public final class ToolAction {
    private static final Map<String, ToolAction> ACTIONS = new HashMap<>();

    /**
     * The name is dropped here; Forge keeps it for name().
     */
    private ToolAction(String name) {
    }

    public static ToolAction get(String name) {
        return ACTIONS.computeIfAbsent(name, ToolAction::new);
    }
}
