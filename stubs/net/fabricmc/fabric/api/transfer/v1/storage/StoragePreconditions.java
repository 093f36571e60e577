// Stand-in for Fabric.
package net.fabricmc.fabric.api.transfer.v1.storage;

public final class StoragePreconditions {
    private StoragePreconditions() {}

    public static void notBlankNotNegative(TransferVariant<?> variant, long amount) {
        if (variant.isBlank() || amount < 0)
            throw new IllegalArgumentException("Blank variant or negative amount: " + amount);
    }
}
