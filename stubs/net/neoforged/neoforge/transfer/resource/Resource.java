// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.resource;

public interface Resource {
    boolean isEmpty();
}
