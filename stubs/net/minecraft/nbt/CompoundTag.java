// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class CompoundTag implements ValueInput, ValueOutput {
    public static final Codec<CompoundTag> CODEC = Codec.of(CompoundTag.class).xmap(CompoundTag::copy, CompoundTag::copy);

    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String key) { return values.get(key); }

    public void put(String key, Object value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    /**
     * Only an Integer value counts; Minecraft's getIntOr also converts other numeric tags.
     */
    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer i ? i : fallback; }

    public boolean getBooleanOr(String key, boolean fallback) {
        return values.get(key) instanceof Boolean b ? b : fallback;
    }

    public String getStringOr(String key, String fallback) {
        return values.get(key) instanceof String s ? s : fallback;
    }

    public <T> void store(String key, Codec<T> codec, T value) { values.put(key, codec.encode(value)); }

    public <T> Optional<T> read(String key, Codec<T> codec) { return codec.decode(values.get(key)); }

    /**
     * The ops argument is ignored here; Minecraft decodes through them.
     */
    public <T> Optional<T> read(String key, Codec<T> codec, DynamicOps<?> ops) { return read(key, codec); }

    public void discard(String key) { values.remove(key); }

    public boolean isEmpty() { return values.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }
}
