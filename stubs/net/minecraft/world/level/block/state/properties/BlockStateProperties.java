// Stand-in for Minecraft's BlockStateProperties: the shared vanilla properties the mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    // FACING
    public static final DirectionProperty f_61372_ = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
    // HORIZONTAL_FACING
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    // AXIS
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class);
    // LIT
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    // WATERLOGGED
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    // POWERED
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    // DOUBLE_BLOCK_HALF
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    // AGE_3
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3);
    // AGE_7
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7);
    // BITES
    public static final IntegerProperty f_61412_ = IntegerProperty.m_61631_("bites", 0, 6);
    // LEVEL (liquid blocks)
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
    // LEVEL_FLOWING
    public static final IntegerProperty f_61420_ = IntegerProperty.m_61631_("level", 1, 8);
    // FALLING
    public static final BooleanProperty f_61434_ = BooleanProperty.m_61465_("falling");
}
