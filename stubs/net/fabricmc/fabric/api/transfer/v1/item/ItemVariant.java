// Stand-in for Fabric.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Equal only for one stack object, unlike Fabric's variants.
 */
public record ItemVariant(ItemStack stack) implements TransferVariant<Item> {
    public static ItemVariant of(ItemStack stack) { return new ItemVariant(stack.copyWithCount(1)); }

    public static ItemVariant blank() { return new ItemVariant(ItemStack.EMPTY); }

    @Override
    public boolean isBlank() { return stack.isEmpty(); }

    public Item getItem() { return stack.getItem(); }

    public boolean matches(ItemStack other) { return ItemStack.isSameItemSameComponents(stack, other); }

    public ItemStack toStack(int count) { return stack.copyWithCount(count); }
}
