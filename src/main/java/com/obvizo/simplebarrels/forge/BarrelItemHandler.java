package com.obvizo.simplebarrels.forge;

import com.obvizo.simplebarrels.block.BarrelBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/** Exposes the barrel's stock through the item handler API: slot 0 shows the stock
 *  item (count capped at the item's max stack size), insertion goes into the barrel
 *  regardless of slot. One adapter per block entity, cached on the block entity. */
public final class BarrelItemHandler implements IItemHandler {

    private final BarrelBlockEntity be;

    private BarrelItemHandler(BarrelBlockEntity be) {
        this.be = be;
    }

    /**
     * Returns the adapter cached in platformStorage, creating and storing it on the first call, so
     * every caller shares one instance per block entity.
     */
    public static BarrelItemHandler of(BarrelBlockEntity be) {
        if (be.platformStorage instanceof BarrelItemHandler existing) return existing;
        var created = new BarrelItemHandler(be);
        be.platformStorage = created;
        return created;
    }

    /**
     * Slot 1 always reads as empty. Insertion ignores the slot index, so either slot feeds the
     * barrel.
     */
    @Override public int getSlots() { return 2; }

    @Override
    public ItemStack getStackInSlot(int slot) {
        if (slot != 0 || be.isEmpty()) return ItemStack.f_41583_;
        // Never show more than one stack's worth in the slot (the item's max stack size).
        return be.getTemplate().m_255036_(Math.min(be.getCount(), be.getTemplate().m_41741_()));
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        // n is how many the barrel took and the rest is handed back. For example, offering 40 when
        // 25 are taken returns 15.
        int n = be.insert(stack, stack.m_41613_(), simulate);
        if (n == 0) return stack;
        return stack.m_255036_(stack.m_41613_() - n);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (slot != 0 || be.isEmpty()) return ItemStack.f_41583_;
        // Capped at one stack, so asking for 100 of an item whose max stack size is 64 extracts at
        // most 64.
        return be.extract(Math.min(amount, be.getTemplate().m_41741_()), simulate);
    }

    @Override public int getSlotLimit(int slot) { return 64; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return be.canAccept(stack); }
}
