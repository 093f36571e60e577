// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.transaction;

import java.util.ArrayList;
import java.util.List;

import org.jspecify.annotations.Nullable;

public final class Transaction implements TransactionContext, AutoCloseable {
    final Transaction parent;
    final int depth;
    final List<SnapshotJournal<?>> journals = new ArrayList<>();
    private boolean open = true;

    private Transaction(Transaction parent) { this.parent = parent; depth = parent == null ? 0 : parent.depth + 1; }

    /**
     * Skips the real check that the parent is the innermost open transaction.
     */
    public static Transaction open(@Nullable TransactionContext parent) { return new Transaction((Transaction) parent); }

    public void commit() { end(true); }

    @Override
    public void close() {
        if (open)
            end(false);
    }

    private void end(boolean committed) {
        open = false;
        for (int i = journals.size() - 1; i >= 0; i--)
            journals.get(i).onClose(this, committed);
    }
}
