// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T> {
    private final String name;
    private final Class<T> type;

    protected Property(String name, Class<T> type) { this.name = name; this.type = type; }

    public String getName() { return name; }

    public Class<T> type() { return type; }

    public abstract List<T> getPossibleValues();
}
