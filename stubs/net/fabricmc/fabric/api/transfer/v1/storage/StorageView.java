// Stand-in for Fabric.
package net.fabricmc.fabric.api.transfer.v1.storage;

public interface StorageView<T> {
    boolean isResourceBlank();

    T getResource();

    long getAmount();

    long getCapacity();
}
