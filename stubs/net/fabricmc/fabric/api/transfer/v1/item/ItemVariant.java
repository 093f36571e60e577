// Stand-in for Fabric.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemVariant implements TransferVariant<Item> {
    private static final ItemVariant BLANK = new ItemVariant(ItemStack.EMPTY);

    private final ItemStack stack;

    private ItemVariant(ItemStack stack) { this.stack = stack; }

    public static ItemVariant of(ItemStack stack) {
        return stack.isEmpty() ? BLANK : new ItemVariant(stack.copyWithCount(1));
    }

    public static ItemVariant blank() { return BLANK; }

    @Override
    public boolean isBlank() { return stack.isEmpty(); }

    public Item getItem() { return stack.getItem(); }

    public boolean matches(ItemStack other) { return ItemStack.isSameItemSameComponents(stack, other); }

    public ItemStack toStack(int count) { return stack.copyWithCount(count); }
}
