// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.transaction;

import java.util.ArrayList;
import java.util.List;

public abstract class SnapshotJournal<T> {
    private final List<T> snapshots = new ArrayList<>();

    protected abstract T createSnapshot();

    protected abstract void revertToSnapshot(T snapshot);

    protected void onRootCommit(T originalState) {}

    public void updateSnapshots(TransactionContext transaction) {
        Transaction tx = (Transaction) transaction;
        while (snapshots.size() <= tx.depth)
            snapshots.add(null);
        if (snapshots.get(tx.depth) == null) {
            snapshots.set(tx.depth, createSnapshot());
            tx.journals.add(this);
        }
    }

    void onClose(Transaction tx, boolean committed) {
        T snapshot = snapshots.set(tx.depth, null);
        if (!committed) {
            revertToSnapshot(snapshot);
        } else if (tx.parent == null) {
            onRootCommit(snapshot);
        } else if (snapshots.get(tx.depth - 1) == null) {
            snapshots.set(tx.depth - 1, snapshot);
            tx.parent.journals.add(this);
        }
    }
}
