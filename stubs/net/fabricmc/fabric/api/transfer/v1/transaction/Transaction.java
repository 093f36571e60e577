// Stand-in for Fabric.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final Transaction parent;
    private final int depth;
    private final List<CloseCallback> callbacks = new ArrayList<>();
    private boolean open = true;

    private Transaction(Transaction parent) { this.parent = parent; depth = parent == null ? 0 : parent.depth + 1; }

    public static Transaction openOuter() { return new Transaction(null); }

    @Override
    public Transaction openNested() { return new Transaction(this); }

    @Override
    public int nestingDepth() { return depth; }

    @Override
    public Transaction getOpenTransaction(int depth) { return depth == this.depth ? this : parent.getOpenTransaction(depth); }

    @Override
    public void addCloseCallback(CloseCallback callback) { callbacks.add(callback); }

    public void commit() { end(Result.COMMITTED); }

    public void abort() { end(Result.ABORTED); }

    @Override
    public void close() {
        if (open)
            abort();
    }

    /**
     * No check that this is the innermost open transaction or still open; Fabric throws in such
     * cases.
     */
    private void end(Result result) {
        open = false;
        for (int i = callbacks.size() - 1; i >= 0; i--)
            callbacks.get(i).onClose(this, result);
    }
}
