// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.resource.Resource;

public final class TransferPreconditions {
    private TransferPreconditions() {}

    public static void checkNonEmptyNonNegative(Resource resource, int amount) {
        if (resource.isEmpty() || amount < 0)
            throw new IllegalArgumentException("Empty resource or negative amount: " + amount);
    }
}
