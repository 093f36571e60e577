// Stand-in for Fabric.
package net.fabricmc.fabric.api.transfer.v1.storage;

public final class StoragePreconditions {
    private StoragePreconditions() {}

    public static void notBlankNotNegative(TransferVariant<?> variant, long amount) {
        if (variant.isBlank())
            throw new IllegalArgumentException("Blank variant");
        if (amount < 0)
            throw new IllegalArgumentException("Negative amount: " + amount);
    }
}
