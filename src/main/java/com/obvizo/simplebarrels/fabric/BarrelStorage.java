package com.obvizo.simplebarrels.fabric;

import com.obvizo.simplebarrels.block.BarrelBlockEntity;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.world.item.ItemStack;

/**
 * A single-slot Fabric transaction storage that views a barrel as ONE stack of its
 * template with the barrel's capacity. Operations can be rolled back via a
 * {@link SnapshotParticipant}. One instance is kept per block entity.
 */
public final class BarrelStorage extends SnapshotParticipant<BarrelStorage.Snapshot> implements SingleSlotStorage<ItemVariant> {

    private final BarrelBlockEntity be;

    /** Snapshot of the contents: template is a copy, count an int, so later changes to the
     *  block entity's stack can't alias it. */
    record Snapshot(ItemStack template, int count) {}

    private BarrelStorage(BarrelBlockEntity be) {
        this.be = be;
    }

    public static BarrelStorage of(BarrelBlockEntity be) {
        // One instance per block entity, so every lookup shares the same snapshot participant for
        // the same contents.
        if (be.platformStorage instanceof BarrelStorage existing) {
            return existing;
        }
        BarrelStorage created = new BarrelStorage(be);
        be.platformStorage = created;
        return created;
    }

    // ---- SingleSlotStorage<ItemVariant> ----

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext tx) {
        StoragePreconditions.notBlankNotNegative(resource, maxAmount);
        // The template is a count-1 stack, and the amount travels separately as the count passed
        // to setContentsRaw.
        ItemStack stack = resource.toStack(1);
        // An amount of zero or less returns before updateSnapshots, so no snapshot is taken for a
        // no-op.
        long n = Math.min(maxAmount, be.spaceFor(stack));
        if (n <= 0) return 0L;
        // The snapshot must be taken before the change so that an abort can restore the earlier
        // contents.
        updateSnapshots(tx);
        // An empty barrel counts from 0 regardless of the stored count.
        be.setContentsRaw(stack, (be.isEmpty() ? 0 : be.getCount()) + (int) n);
        return n;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext tx) {
        StoragePreconditions.notBlankNotNegative(resource, maxAmount);
        if (be.isEmpty() || !resource.matches(be.getTemplate())) return 0L;
        // n is at most the current count, so the cast fits an int and the count never goes below
        // zero.
        long n = Math.min(maxAmount, be.getCount());
        if (n <= 0) return 0L;
        updateSnapshots(tx);
        be.setContentsRaw(be.getTemplate(), be.getCount() - (int) n);
        return n;
    }

    @Override
    public boolean isResourceBlank() {
        return be.isEmpty();
    }

    @Override
    public ItemVariant getResource() {
        return be.isEmpty() ? ItemVariant.blank() : ItemVariant.of(be.getTemplate());
    }

    @Override
    public long getAmount() {
        return be.isEmpty() ? 0L : be.getCount();
    }

    @Override
    public long getCapacity() {
        return be.getCapacity();
    }

    // ---- SnapshotParticipant ----

    @Override
    protected Snapshot createSnapshot() {
        return new Snapshot(be.getTemplate().copy(), be.getCount());
    }

    @Override
    protected void readSnapshot(Snapshot s) {
        be.setContentsRaw(s.template(), s.count());
    }

    @Override
    protected void onFinalCommit() {
        // This runs only when the outermost transaction commits, never on aborts or on nested
        // commits.
        be.changed();
    }
}
