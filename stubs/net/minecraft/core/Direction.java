// Stand-in for Minecraft's Direction: the six block faces with their axis and step.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import org.joml.Vector3f;

public enum Direction implements StringRepresentable {
    DOWN("down", Axis.Y, 0, -1, 0),
    UP("up", Axis.Y, 0, 1, 0),
    NORTH("north", Axis.Z, 0, 0, -1),
    SOUTH("south", Axis.Z, 0, 0, 1),
    WEST("west", Axis.X, -1, 0, 0),
    EAST("east", Axis.X, 1, 0, 0);

    private final String name;
    private final Axis axis;
    private final int dx;
    private final int dy;
    private final int dz;

    Direction(String name, Axis axis, int dx, int dy, int dz) {
        this.name = name;
        this.axis = axis;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    // getStepX
    public int m_122429_() {
        return dx;
    }

    // getStepY
    public int m_122430_() {
        return dy;
    }

    // getStepZ
    public int m_122431_() {
        return dz;
    }

    // getAxis
    public Axis m_122434_() {
        return axis;
    }

    // getOpposite
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    // getClockWise (around Y)
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    // step
    public Vector3f m_253071_() {
        return new Vector3f(dx, dy, dz);
    }

    // fromYRot
    public static Direction m_122364_(double yRot) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    // orderedByNearest: the six directions by how closely the entity looks along them
    public static Direction[] m_122382_(Entity entity) {
        float xRot = entity.m_146909_() * ((float) Math.PI / 180F);
        float yRot = -entity.m_146908_() * ((float) Math.PI / 180F);
        float sinX = (float) Math.sin(xRot);
        float cosX = (float) Math.cos(xRot);
        float sinY = (float) Math.sin(yRot);
        float cosY = (float) Math.cos(yRot);
        boolean east = sinY > 0.0F;
        boolean up = sinX < 0.0F;
        boolean south = cosY > 0.0F;
        float ex = east ? sinY : -sinY;
        float ey = up ? -sinX : sinX;
        float ez = south ? cosY : -cosY;
        float hx = ex * cosX;
        float hz = ez * cosX;
        Direction dx = east ? EAST : WEST;
        Direction dy = up ? UP : DOWN;
        Direction dz = south ? SOUTH : NORTH;
        if (ex > ez) {
            if (ey > hx) return ordered(dy, dx, dz);
            return hz > ey ? ordered(dx, dz, dy) : ordered(dx, dy, dz);
        }
        if (ey > hz) return ordered(dy, dz, dx);
        return hx > ey ? ordered(dz, dx, dy) : ordered(dz, dy, dx);
    }

    private static Direction[] ordered(Direction a, Direction b, Direction c) {
        return new Direction[]{a, b, c, c.m_122424_(), b.m_122424_(), a.m_122424_()};
    }

    @Override
    public String m_7912_() {
        return name;
    }

    public enum Axis implements StringRepresentable {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        // isHorizontal
        public boolean m_122479_() {
            return this != Y;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }
}
