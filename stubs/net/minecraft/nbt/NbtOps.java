// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

public enum NbtOps implements DynamicOps<Object> { INSTANCE }
