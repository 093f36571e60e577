// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item DIAMOND = register("diamond");
    public static final Item STICK = register("stick");
    public static final Item ENDER_PEARL = register("ender_pearl", 16);

    private Items() {}

    private static Item register(String name) { return register(name, 64); }

    private static Item register(String name, int maxStackSize) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name),
                new Item(new Item.Properties().setId(Item.key(name)).stacksTo(maxStackSize)));
    }
}
