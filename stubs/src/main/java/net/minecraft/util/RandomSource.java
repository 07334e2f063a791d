// Stand-in for net.minecraft.util.RandomSource, not the real class.
package net.minecraft.util;

import java.util.Random;

/**
 * A class over java.util.Random here, while the real RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    protected RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }

    public void setSeed(long seed) { random.setSeed(seed); }
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
