/*
 * Hooks the mod's client-only rendering into NeoForge; the dist = CLIENT entry point is loaded
 * only on the physical client. The constructor adds three mod-bus listeners. One attaches
 * BarrelRenderer to barrel block entities, one registers two special item-model renderers, and one
 * registers a select property for item models.
 */
package com.obvizo.simplebarrels.neoforge;

import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.client.BarrelRenderer;
import com.obvizo.simplebarrels.client.CarriedProperty;
import com.obvizo.simplebarrels.client.DollyLoadRenderer;
import com.obvizo.simplebarrels.client.ModdedBarrelItemRenderer;
import com.obvizo.simplebarrels.registry.ModContent;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;

@Mod(value = "simplebarrels", dist = Dist.CLIENT)
public class SimpleBarrelsNeoForgeClient {

    public SimpleBarrelsNeoForgeClient(IEventBus modBus) {
        modBus.addListener((EntityRenderersEvent.RegisterRenderers e) ->
            e.registerBlockEntityRenderer(ModContent.BARREL_BE, BarrelRenderer::new));

        // Each id, namespaced through SimpleBarrels.id, is the type name that item model
        // definitions use to choose a special renderer. The paired MAP_CODEC decodes that
        // renderer's unbaked form.
        modBus.addListener((RegisterSpecialModelRendererEvent e) -> {
            e.register(SimpleBarrels.id("dolly_load"), DollyLoadRenderer.Unbaked.MAP_CODEC);
            e.register(SimpleBarrels.id("modded_barrel"), ModdedBarrelItemRenderer.Unbaked.MAP_CODEC);
        });

        // CarriedProperty.ID is the key that item model definitions use to switch models on this
        // property.
        modBus.addListener((RegisterSelectItemModelPropertyEvent e) ->
            e.register(CarriedProperty.ID, CarriedProperty.TYPE));
    }
}
