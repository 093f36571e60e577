package com.obvizo.simplebarrels.fabric;

import com.obvizo.simplebarrels.registry.ModContent;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;

/**
 * Fabric entry point: registers the mod content and exposes barrels through the
 * Fabric item transfer API.
 */
public class SimpleBarrelsFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Registration must come first, because BARREL_BE is referenced by the lookup registration
        // below.
        ModContent.registerAllDirect();

        // Expose each barrel as a single-slot item storage on every side.
        ItemStorage.SIDED.registerForBlockEntity((be, side) -> BarrelStorage.of(be), ModContent.BARREL_BE);
    }
}
