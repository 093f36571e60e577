// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public interface Codec<T> {
    Codec<Boolean> BOOL = of(Boolean.class);
    Codec<Integer> INT = of(Integer.class);
    Codec<String> STRING = of(String.class);

    Object encode(T value);

    Optional<T> decode(Object data);

    static <T> Codec<T> of(Class<T> type) {
        return new Codec<>() {
            public Object encode(T value) { return value; }

            public Optional<T> decode(Object data) {
                return type.isInstance(data) ? Optional.of(type.cast(data)) : Optional.empty();
            }
        };
    }

    default <U> Codec<U> xmap(Function<T, U> to, Function<U, T> from) {
        Codec<T> self = this;
        return new Codec<>() {
            public Object encode(U value) { return self.encode(from.apply(value)); }

            public Optional<U> decode(Object data) { return self.decode(data).map(to); }
        };
    }

    default MapCodec<T> fieldOf(String name) {
        Codec<T> self = this;
        return new MapCodec<>() {
            public Optional<T> decode(net.minecraft.nbt.CompoundTag tag) { return self.decode(tag.get(name)); }

            public void encode(T value, net.minecraft.nbt.CompoundTag tag) { tag.put(name, self.encode(value)); }
        };
    }

    default MapCodec<T> optionalFieldOf(String name, T fallback) {
        MapCodec<T> field = fieldOf(name);
        return new MapCodec<>() {
            public Optional<T> decode(net.minecraft.nbt.CompoundTag tag) {
                return Optional.of(field.decode(tag).orElse(fallback));
            }

            public void encode(T value, net.minecraft.nbt.CompoundTag tag) { field.encode(value, tag); }
        };
    }
}
