// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * Builds only one state from each property's first value, not every combination as Minecraft does.
 */
public final class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }

    public S any() { return any; }

    public static final class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Object> values = new HashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... added) {
            for (var p : added)
                values.put(p, p.getPossibleValues().get(0));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Object>, S> factory) {
            return new StateDefinition<>(factory.apply(owner, values));
        }
    }
}
