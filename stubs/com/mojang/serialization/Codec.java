// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

/** Turns a value into the plain data a CompoundTag holds (Boolean, Integer, String, CompoundTag) and back. */
public interface Codec<T> {
    Codec<Boolean> BOOL = of(Boolean.class);
    Codec<Integer> INT = of(Integer.class);
    Codec<String> STRING = of(String.class);

    Object encode(T value);

    Optional<T> decode(Object data);

    static <T> Codec<T> of(Function<T, Object> encode, Function<Object, Optional<T>> decode) {
        return new Codec<>() {
            public Object encode(T value) { return encode.apply(value); }

            public Optional<T> decode(Object data) { return decode.apply(data); }
        };
    }

    static <T> Codec<T> of(Class<T> type) {
        return of(v -> v, data -> type.isInstance(data) ? Optional.of(type.cast(data)) : Optional.empty());
    }

    /** {@code to} answers null where the data names no U. */
    default <U> Codec<U> xmap(Function<T, U> to, Function<U, T> from) {
        return of(v -> encode(from.apply(v)), data -> decode(data).map(to));
    }

    default MapCodec<T> fieldOf(String name) {
        return MapCodec.of(tag -> decode(tag.get(name)), (v, tag) -> tag.put(name, encode(v)));
    }

    default MapCodec<T> optionalFieldOf(String name, T fallback) {
        MapCodec<T> field = fieldOf(name);
        return MapCodec.of(tag -> Optional.of(field.decode(tag).orElse(fallback)), field::encode);
    }
}
