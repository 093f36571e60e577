// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id) || registry.byValue.containsKey(value))
            throw new IllegalStateException("Registered twice in " + registry.key.identifier() + ": " + id);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public boolean containsKey(Identifier id) { return byId.containsKey(id); }

    /**
     * Unknown ids give null; Minecraft's defaulted registries, such as items and blocks, give
     * their default entry.
     */
    public T getValue(Identifier id) { return byId.get(id); }

    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }

    public Identifier getKey(T value) { return byValue.get(value); }

    public Set<Identifier> keySet() { return byId.keySet(); }

    public Codec<T> byNameCodec() { return Identifier.CODEC.xmap(this::getValue, this::getKey); }
}
