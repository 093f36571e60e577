// Stand-in for Fabric.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
    int nestingDepth();

    Transaction getOpenTransaction(int depth);

    Transaction openNested();

    void addCloseCallback(CloseCallback callback);

    enum Result { ABORTED, COMMITTED }

    interface CloseCallback {
        void onClose(TransactionContext transaction, Result result);
    }
}
