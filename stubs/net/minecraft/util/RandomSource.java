// Stand-in for Minecraft.
package net.minecraft.util;

public record RandomSource(long seed) {
    public static RandomSource create(long seed) { return new RandomSource(seed); }
}
