// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.resource.Resource;

/**
 * Equality here is the wrapped stack's identity, unlike NeoForge's ItemResource, which compares
 * item and components.
 */
public record ItemResource(ItemStack stack) implements Resource {
    public static final ItemResource EMPTY = new ItemResource(ItemStack.EMPTY);

    public static ItemResource of(ItemStack stack) { return new ItemResource(stack.copyWithCount(1)); }

    @Override
    public boolean isEmpty() { return stack.isEmpty(); }

    public Item getItem() { return stack.getItem(); }

    public boolean matches(ItemStack other) { return ItemStack.isSameItemSameComponents(stack, other); }

    public ItemStack toStack(int count) { return stack.copyWithCount(count); }
}
