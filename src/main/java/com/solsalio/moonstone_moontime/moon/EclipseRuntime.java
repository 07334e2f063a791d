/*
 * Holds eclipse lighting state for the whole process: update writes it and reduceBlockLight reads
 * it. The volatile fields let a reader on another thread see the latest write.
 */
package com.solsalio.moonstone_moontime.moon;

public final class EclipseRuntime {
    private static volatile boolean active;
    private static volatile int blockLightReduction = 3;

    private EclipseRuntime() {
    }

    public static void update(MoonType moon, int reduction) {
        active = moon == MoonType.ECLIPSE;
        blockLightReduction = Math.max(0, Math.min(15, reduction));
    }

    public static int reduceBlockLight(int original) {
        // Never goes below zero: with a reduction of 3, light 10 gives 7 and light 2 gives 0.
        return active ? Math.max(0, original - blockLightReduction) : original;
    }
}
