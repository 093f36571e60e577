// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

public interface HolderLookup {
    interface Provider {
        /**
         * Returns ops unwrapped, unlike Minecraft.
         */
        default <T> DynamicOps<T> createSerializationContext(DynamicOps<T> ops) { return ops; }
    }
}
