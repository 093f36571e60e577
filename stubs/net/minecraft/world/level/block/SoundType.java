// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public enum SoundType { WOOD, CHERRY_WOOD, BAMBOO_WOOD, NETHER_WOOD }
