// Stand-in for Minecraft's BlockSetType: a named set of door/button/plate behaviour.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

public record BlockSetType(String name) {
    private static final Set<BlockSetType> VALUES = new LinkedHashSet<>();

    // register
    public static BlockSetType m_272115_(BlockSetType type) {
        VALUES.add(type);
        return type;
    }
}
