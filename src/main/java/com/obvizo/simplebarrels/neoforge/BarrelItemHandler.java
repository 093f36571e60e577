package com.obvizo.simplebarrels.neoforge;

import com.obvizo.simplebarrels.block.BarrelBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.TransferPreconditions;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.SnapshotJournal;
import net.neoforged.neoforge.transfer.transaction.TransactionContext;

/**
 * NeoForge transfer-API adapter: expose a barrel as a single-slot
 * {@link ResourceHandler}{@code <ItemResource>} so hoppers, pipes and other
 * mods can insert/extract items in the one interior slot. Only slot 0 exists
 * (size 1).
 *
 * <p>The BE is still the source of truth; this handler reads live state and
 * writes only through {@link BarrelBlockEntity#setContentsRaw}.
 */
public final class BarrelItemHandler extends SnapshotJournal<BarrelItemHandler.Snapshot>
        implements ResourceHandler<ItemResource> {

    /** Whole-content snapshot (template is a {@link ItemStack#copy()}). */
    record Snapshot(ItemStack template, int count) {}

    private final BarrelBlockEntity be;

    private BarrelItemHandler(BarrelBlockEntity be) {
        this.be = be;
    }

    /**
     * The single {@link BarrelItemHandler} bound to {@code be}, created on first
     * access and reused thereafter. The handler holds the BE reference and
     * reads/writes live state, so one instance stays current.
     */
    public static BarrelItemHandler of(BarrelBlockEntity be) {
        // A null field or one holding another type fails the pattern, so a new handler is created
        // and cached on the BE for later calls.
        if (be.platformStorage instanceof BarrelItemHandler existing) return existing;
        BarrelItemHandler created = new BarrelItemHandler(be);
        be.platformStorage = created;
        return created;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public ItemResource getResource(int index) {
        // An empty barrel reports EMPTY even though a template may still be stored.
        return index == 0 && !be.isEmpty() ? ItemResource.of(be.getTemplate()) : ItemResource.EMPTY;
    }

    @Override
    public long getAmountAsLong(int index) {
        return index == 0 && !be.isEmpty() ? be.getCount() : 0L;
    }

    @Override
    public long getCapacityAsLong(int index, ItemResource resource) {
        // Capacity is reported whatever the resource; isValid and insert do the item check.
        return index == 0 ? be.getCapacity() : 0L;
    }

    @Override
    public boolean isValid(int index, ItemResource resource) {
        return index == 0 && !resource.isEmpty() && be.canAccept(resource.toStack(1));
    }

    @Override
    public int insert(int index, ItemResource resource, int amount, TransactionContext tx) {
        TransferPreconditions.checkNonEmptyNonNegative(resource, amount);
        if (index != 0) return 0;
        ItemStack stack = resource.toStack(1);
        // Clamped to free space. For example, with 10 stored, inserting 5 when spaceFor gives 3
        // moves 3 and stores 13.
        int n = Math.min(amount, be.spaceFor(stack));
        // Returns before journaling, so a refused insert leaves no snapshot in the transaction.
        if (n <= 0) return 0;
        // Must come before the write so that a rollback restores the state from before this
        // insert.
        updateSnapshots(tx);
        // An empty barrel counts as 0 whatever count it still holds.
        be.setContentsRaw(stack, (be.isEmpty() ? 0 : be.getCount()) + n);
        return n;
    }

    @Override
    public int extract(int index, ItemResource resource, int amount, TransactionContext tx) {
        TransferPreconditions.checkNonEmptyNonNegative(resource, amount);
        // Only the stored item can be extracted; a mismatch moves nothing.
        if (index != 0 || be.isEmpty() || !resource.matches(be.getTemplate())) return 0;
        int n = Math.min(amount, be.getCount());
        if (n <= 0) return 0;
        updateSnapshots(tx);
        be.setContentsRaw(be.getTemplate(), be.getCount() - n);
        return n;
    }

    @Override
    protected Snapshot createSnapshot() {
        // The copy keeps later changes to the live template out of the snapshot.
        return new Snapshot(be.getTemplate().copy(), be.getCount());
    }

    /** Full content restore on rollback, via the raw setter. */
    @Override
    protected void revertToSnapshot(Snapshot s) {
        be.setContentsRaw(s.template(), s.count());
    }

    @Override
    protected void onRootCommit(Snapshot original) {
        // Runs only when the outermost transaction commits, so aborted or nested transfers never
        // call changed().
        be.changed();
    }
}
