// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

/** Reads and writes a value as fields of a CompoundTag. */
public interface MapCodec<T> {
    /**
     * Failure gives Optional.empty in this stub, unlike DataFixerUpper, whose decoding returns a
     * DataResult carrying an error message.
     */
    Optional<T> decode(CompoundTag tag);

    void encode(T value, CompoundTag tag);

    static <T> MapCodec<T> of(Function<CompoundTag, Optional<T>> decode, BiConsumer<T, CompoundTag> encode) {
        return new MapCodec<>() {
            public Optional<T> decode(CompoundTag tag) { return decode.apply(tag); }

            public void encode(T value, CompoundTag tag) { encode.accept(value, tag); }
        };
    }

    static <T> MapCodec<T> unit(T value) { return of(tag -> Optional.of(value), (v, tag) -> {}); }

    default <O> RecordCodecBuilder<O, T> forGetter(Function<O, T> getter) { return new RecordCodecBuilder<>(this, getter); }

    default Codec<T> codec() {
        return Codec.of(value -> {
            CompoundTag tag = new CompoundTag();
            encode(value, tag);
            return tag;
        }, data -> data instanceof CompoundTag tag ? decode(tag) : Optional.empty());
    }
}
