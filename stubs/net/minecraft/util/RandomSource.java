// Stand-in for Minecraft's RandomSource: a java.util.Random behind the game's random calls.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource m_216327_() { // create
        return new RandomSource(new Random().nextLong());
    }

    public static RandomSource m_216335_(long seed) { // create(seed)
        return new RandomSource(seed);
    }

    public int m_188503_(int bound) { // nextInt(bound)
        return random.nextInt(bound);
    }

    public long m_188505_() { // nextLong
        return random.nextLong();
    }

    public float m_188501_() { // nextFloat
        return random.nextFloat();
    }

    public double m_188500_() { // nextDouble
        return random.nextDouble();
    }

    public double m_188583_() { // nextGaussian
        return random.nextGaussian();
    }
}
