// Stand-in for Minecraft.
package net.minecraft.core.component;

import java.util.IdentityHashMap;
import java.util.Map;

public final class DataComponentMap implements DataComponentGetter {
    private final Map<DataComponentType<?>, Object> values;

    private DataComponentMap(Map<DataComponentType<?>, Object> values) { this.values = values; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> values = new IdentityHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) { values.put(type, value); return this; }

        public DataComponentMap build() { return new DataComponentMap(values); }
    }
}
