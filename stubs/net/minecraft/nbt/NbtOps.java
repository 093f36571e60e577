// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

public final class NbtOps implements DynamicOps<Object> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {}
}
