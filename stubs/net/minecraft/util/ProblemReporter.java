// Stand-in for Minecraft.
package net.minecraft.util;

public enum ProblemReporter { DISCARDING }
