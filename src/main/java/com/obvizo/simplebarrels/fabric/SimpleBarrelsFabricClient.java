/*
 * Client entry point that registers the barrel block entity renderer, two special item renderers
 * and a select item model property. Each item-side entry is keyed by an identifier, so item model
 * definitions can name it by that id.
 */
package com.obvizo.simplebarrels.fabric;

import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.client.BarrelRenderer;
import com.obvizo.simplebarrels.client.CarriedProperty;
import com.obvizo.simplebarrels.client.DollyLoadRenderer;
import com.obvizo.simplebarrels.client.ModdedBarrelItemRenderer;
import com.obvizo.simplebarrels.registry.ModContent;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.client.renderer.special.SpecialModelRenderers;

public class SimpleBarrelsFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        BlockEntityRenderers.register(ModContent.BARREL_BE, BarrelRenderer::new);

        // Special item model renderers.
        SpecialModelRenderers.ID_MAPPER.put(SimpleBarrels.id("dolly_load"), DollyLoadRenderer.Unbaked.MAP_CODEC);
        // Maps the id modded_barrel to the unit codec, so an item model naming that type decodes
        // into ModdedBarrelItemRenderer.Unbaked.
        SpecialModelRenderers.ID_MAPPER.put(SimpleBarrels.id("modded_barrel"), ModdedBarrelItemRenderer.Unbaked.MAP_CODEC);

        // Select item model property for carried items.
        SelectItemModelProperties.ID_MAPPER.put(CarriedProperty.ID, CarriedProperty.TYPE);
    }
}
