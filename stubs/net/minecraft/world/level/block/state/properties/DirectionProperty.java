// Stand-in for Minecraft's DirectionProperty: an enum property over directions.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.Arrays;
import java.util.Collection;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    // create
    public static DirectionProperty m_156003_(String name, Direction... values) {
        return new DirectionProperty(name, Arrays.asList(values));
    }
}
