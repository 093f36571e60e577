/*
 * Forge entry point that sets the Forge-specific item factories on ModContent and hooks content
 * registration and client rendering onto the mod event bus. It also listens on the global Forge
 * bus so that each barrel block entity gets an item-handler capability backed by its
 * BarrelItemHandler.
 */
package com.obvizo.simplebarrels.forge;

import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.block.BarrelBlockEntity;
import com.obvizo.simplebarrels.client.BarrelRenderer;
import com.obvizo.simplebarrels.client.DollyProperty;
import com.obvizo.simplebarrels.registry.ModContent;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegisterEvent;

@Mod("simplebarrels")
public class SimpleBarrelsForge {

    private static final ResourceLocation CAP_ID = SimpleBarrels.id("barrel_items");

    public SimpleBarrelsForge() {
        // These are assigned before any listener is added, so both factories are already set when
        // the registration callback runs later.
        ModContent.dollyFactory = ForgeDollyItem::new;
        ModContent.moddedItemFactory = ForgeModdedBarrelItem::new;

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(SimpleBarrelsForge::onRegister);
        // The renderer and item-property hooks are added only on the physical client, so the
        // client-side classes they reference are never touched on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener((EntityRenderersEvent.RegisterRenderers e) ->
                    e.registerBlockEntityRenderer(ModContent.BARREL_BE, BarrelRenderer::new));
            // enqueueWork defers the property registration to the main thread after parallel
            // setup. The property's value comes from DollyProperty.get, and level, entity and seed
            // are ignored.
            modBus.addListener((FMLClientSetupEvent e) -> e.enqueueWork(() ->
                    ItemProperties.register(ModContent.DOLLY, DollyProperty.ID,
                            (stack, level, entity, seed) -> DollyProperty.get(stack))));
            // The dolly's chest renderer is wired via ForgeDollyItem.initializeClient
        }
        MinecraftForge.EVENT_BUS.addGenericListener(BlockEntity.class, SimpleBarrelsForge::onAttachCaps);
    }

    private static void onRegister(RegisterEvent e) {
        // Each registry key gets a callback that hands its helper's register method to the
        // matching ModContent method.
        e.register(Registries.f_256747_, h -> ModContent.registerBlocks(h::register));
        e.register(Registries.f_256913_, h -> ModContent.registerItems(h::register));
        e.register(Registries.f_256922_, h -> ModContent.registerBlockEntities(h::register));
        e.register(Registries.f_256764_, h -> ModContent.registerRecipeSerializers(h::register));
        e.register(Registries.f_279569_, h -> ModContent.registerCreativeTabs(h::register));
    }

    /** One capability handler per barrel, reused for every facing. */
    private static void onAttachCaps(AttachCapabilitiesEvent<BlockEntity> e) {
        if (!(e.getObject() instanceof BarrelBlockEntity be)) return;
        // The supplier goes through BarrelItemHandler.of, which caches the adapter on the block
        // entity, so every resolution gives the same handler.
        LazyOptional<IItemHandler> handler = LazyOptional.of(() -> BarrelItemHandler.of(be));
        e.addCapability(CAP_ID, new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                // The side is ignored. Only the item-handler capability resolves to the handler;
                // any other capability gets an empty optional.
                return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, handler);
            }
        });
        // Invalidating the optional when the block entity's capabilities are invalidated stops
        // holders from reaching the handler afterwards.
        e.addListener(handler::invalidate);
    }
}
