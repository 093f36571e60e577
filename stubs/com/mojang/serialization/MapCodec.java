// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

public interface MapCodec<T> {
    Optional<T> decode(CompoundTag tag);

    void encode(T value, CompoundTag tag);

    static <T> MapCodec<T> unit(T value) {
        return new MapCodec<>() {
            public Optional<T> decode(CompoundTag tag) { return Optional.of(value); }

            public void encode(T v, CompoundTag tag) {}
        };
    }

    default <O> RecordCodecBuilder<O, T> forGetter(Function<O, T> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    default Codec<T> codec() {
        MapCodec<T> self = this;
        return new Codec<>() {
            public Object encode(T value) {
                CompoundTag tag = new CompoundTag();
                self.encode(value, tag);
                return tag;
            }

            public Optional<T> decode(Object data) {
                return data instanceof CompoundTag tag ? self.decode(tag) : Optional.empty();
            }
        };
    }
}
