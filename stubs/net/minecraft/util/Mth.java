// Stand-in for Minecraft's Mth: the math helpers the mod uses.
package net.minecraft.util;

public class Mth {
    /**
     * This stub gives exact Math.sin and Math.cos. The game's Mth reads a precomputed table, so
     * its results differ slightly.
     */
    public static float m_14031_(float value) { // sin
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) { // cos
        return (float) Math.cos(value);
    }

    public static float m_14177_(float degrees) { // wrapDegrees: into [-180, 180)
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static float m_14116_(float value) { // sqrt
        return (float) Math.sqrt(value);
    }

    public static int m_14143_(float value) { // floor
        return (int) Math.floor(value);
    }

    public static int m_14107_(double value) { // floor
        return (int) Math.floor(value);
    }

    public static int m_14167_(float value) { // ceil
        return (int) Math.ceil(value);
    }

    public static int m_14045_(int value, int min, int max) { // clamp
        return Math.min(Math.max(value, min), max);
    }

    public static float m_14036_(float value, float min, float max) { // clamp
        return value < min ? min : Math.min(value, max);
    }

    public static double m_14136_(double y, double x) { // atan2
        return Math.atan2(y, x);
    }

    public static float m_14179_(float delta, float start, float end) { // lerp
        return start + delta * (end - start);
    }

    public static double m_14139_(double delta, double start, double end) { // lerp
        return start + delta * (end - start);
    }

    public static int m_14205_(double value) { // sign
        return value == 0.0D ? 0 : (value > 0.0D ? 1 : -1);
    }

    public static double m_216263_(RandomSource random, double min, double max) { // nextDouble between
        return min >= max ? min : random.m_188500_() * (max - min) + min;
    }
}
