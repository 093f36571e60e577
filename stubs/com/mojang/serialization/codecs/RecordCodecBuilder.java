// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>()).codec();
    }

    /**
     * Only groups of two or three here; DataFixerUpper's group takes up to sixteen fields.
     */
    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> i, BiFunction<A, B, O> f) {
            return record(List.of(a, b), v -> f.apply((A) v[0], (B) v[1]));
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> i, Function3<A, B, C, O> f) {
            return record(List.of(a, b, c), v -> f.apply((A) v[0], (B) v[1], (C) v[2]));
        }
    }

    private void write(O record, CompoundTag tag) { field.encode(getter.apply(record), tag); }

    /**
     * Decoding gives empty once any field is missing, without DataFixerUpper's DataResult error
     * message.
     */
    private static <O> MapCodec<O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> make) {
        return MapCodec.of(tag -> {
            Object[] values = new Object[fields.size()];
            for (int n = 0; n < values.length; n++) {
                Optional<?> v = fields.get(n).field().decode(tag);
                if (v.isEmpty())
                    return Optional.empty();
                values[n] = v.get();
            }
            return Optional.of(make.apply(values));
        }, (value, tag) -> fields.forEach(f -> f.write(value, tag)));
    }
}
