/*
 * Registers the mod's shared content and its item-transfer capability on NeoForge. The constructor
 * subscribes two static listeners to the mod event bus. onRegister forwards registry events to
 * ModContent, passing each registry helper's register method as the callback. onCapabilities binds
 * barrel block entities to their transfer handler.
 */
package com.obvizo.simplebarrels.neoforge;

import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("simplebarrels")
public class SimpleBarrelsNeoForge {

    public SimpleBarrelsNeoForge(IEventBus modBus) {
        modBus.addListener(SimpleBarrelsNeoForge::onRegister);
        modBus.addListener(SimpleBarrelsNeoForge::onCapabilities);
    }

    /**
     * RegisterEvent fires once per registry, and each e.register call runs its lambda only when
     * the event's registry key matches. Across the five calls this covers data components, blocks,
     * items, block entities and creative tabs, each filled by its matching ModContent method.
     */
    private static void onRegister(RegisterEvent e) {
        e.register(Registries.DATA_COMPONENT_TYPE, h -> ModContent.registerDataComponents(h::register));
        e.register(Registries.BLOCK, h -> ModContent.registerBlocks(h::register));
        e.register(Registries.ITEM, h -> ModContent.registerItems(h::register));
        e.register(Registries.BLOCK_ENTITY_TYPE, h -> ModContent.registerBlockEntities(h::register));
        e.register(Registries.CREATIVE_MODE_TAB, h -> ModContent.registerCreativeTabs(h::register));
    }

    /**
     * The barrel answers the transfer {@link
     * net.neoforged.neoforge.transfer.ResourceHandler Item capability} on every side.
     * Routed through {@link BarrelItemHandler#of} so every barrel BE reuses the
     * one handler bound to it on first access.
     */
    private static void onCapabilities(RegisterCapabilitiesEvent e) {
        e.registerBlockEntity(Capabilities.Item.BLOCK, ModContent.BARREL_BE,
            (be, side) -> BarrelItemHandler.of(be));
    }
}
