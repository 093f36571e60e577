// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;

public final class Capabilities {
    private Capabilities() {}

    public static final class Item {
        @SuppressWarnings("unchecked")
        public static final BlockCapability<ResourceHandler<ItemResource>, @Nullable Direction> BLOCK = BlockCapability.create(
                Identifier.fromNamespaceAndPath("neoforge", "item_handler"),
                (Class<ResourceHandler<ItemResource>>) (Class<?>) ResourceHandler.class, Direction.class);

        private Item() {}
    }
}
