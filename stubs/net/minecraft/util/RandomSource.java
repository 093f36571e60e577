// Stand-in for Minecraft.
package net.minecraft.util;

public final class RandomSource {
    private final long seed;

    private RandomSource(long seed) { this.seed = seed; }

    public static RandomSource create(long seed) { return new RandomSource(seed); }
}
