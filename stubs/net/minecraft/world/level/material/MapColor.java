// Stand-in for Minecraft.
package net.minecraft.world.level.material;

/**
 * Minecraft's MapColor is a class.
 */
public enum MapColor { WOOD, PODZOL, SAND, DIRT, COLOR_ORANGE, COLOR_BROWN, COLOR_RED, TERRACOTTA_WHITE, COLOR_YELLOW, CRIMSON_STEM, WARPED_STEM }
