/*
 * Drives the barrel mod without a game client. The one argument picks Fabric or NeoForge, and the
 * matching boot method runs that loader's entrypoints or mod constructors and posts its
 * registration events. main then builds a level and a player, who uses an oak barrel item and then
 * 48 diamonds on one position through use, the game-mode right-click path, so the barrel's own
 * item handling runs. Finally it prints the barrel's facing and asks the loader's item lookup for
 * the storage on the north side, which report prints. Booting comes first because it calls
 * Bootstrap.bootStrap before anything reads the registries or the mod's content.
 */
package com.obvizo.simplebarrels.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvizo.simplebarrels.block.BarrelBlock;
import com.obvizo.simplebarrels.neoforge.SimpleBarrelsNeoForge;
import com.obvizo.simplebarrels.neoforge.SimpleBarrelsNeoForgeClient;
import com.obvizo.simplebarrels.registry.BarrelWood;
import com.obvizo.simplebarrels.registry.ModContent;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Does the host's part: starts the mod on the named loader, then a player stores diamonds in an oak barrel. */
public final class Start {
    private Start() {}

    public static void main(String[] args) throws Exception {
        // Any argument count other than one gives an empty name, which matches neither loader and
        // ends in the usage message.
        var loader = args.length == 1 ? args[0] : "";
        if (loader.equals("fabric"))
            bootFabric();
        else if (loader.equals("neoforge"))
            bootNeoForge();
        else {
            System.err.println("usage: Start fabric|neoforge");
            // Exit status 2 stops the JVM here, so nothing below runs without a booted loader.
            System.exit(2);
        }
        var level = new Level(false);
        var player = new Player(level);
        var pos = new BlockPos(0, 64, 0);
        // Order matters: the first pass places the barrel at pos, and the second right-clicks it
        // with 48 diamonds, so its useItemOn inserts them and shrinks the held stack.
        for (var stack : List.of(new ItemStack(ModContent.BARRELS.get(BarrelWood.OAK)), new ItemStack(Items.DIAMOND, 48))) {
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            use(player, pos);
        }
        // The 48 here is fixed text; the report below reads the amount actually stored.
        System.out.println("Started on " + loader + "; a player placed an oak barrel facing "
                + level.getBlockState(pos).getValue(BarrelBlock.FACING) + " and put in 48 diamonds");
        if (loader.equals("fabric")) {
            // Assumes the lookup gives a single-slot storage for the north side; a null or other
            // result throws before report runs.
            var found = (SingleSlotStorage<ItemVariant>) ItemStorage.SIDED.find(level, pos, Direction.NORTH);
            report("ItemStorage.SIDED", found, found.getAmount(), found.getResource().getItem(), found.getCapacity());
        } else {
            // Null state and block entity let NeoForge read them from the level; only slot 0 is
            // read, for the amount, item and capacity.
            var found = Capabilities.Item.BLOCK.getCapability(level, pos, null, null, Direction.NORTH);
            report("Capabilities.Item.BLOCK", found, found.getAmountAsLong(0), found.getResource(0).getItem(),
                    found.getCapacityAsLong(0, found.getResource(0)));
        }
    }

    /**
     * Prints one line such as "ItemStorage.SIDED finds <class>: 48 x minecraft:diamond, capacity
     * <n>", with the item shown by its registry id.
     */
    private static void report(String lookup, Object found, long amount, Item item, long capacity) {
        System.out.println(lookup + " finds " + found.getClass().getSimpleName() + ": " + amount + " x "
                + BuiltInRegistries.ITEM.getKey(item) + ", capacity " + capacity);
    }

    /** Fabric: reads fabric.mod.json and runs its main, then its client entrypoints. */
    public static void bootFabric() throws Exception {
        // Vanilla registries are set up before any entrypoint registers into them.
        Bootstrap.bootStrap();
        JsonObject entrypoints;
        // fabric.mod.json is read from the classpath root; if it is absent, getResourceAsStream
        // gives null and the reader constructor throws.
        try (var in = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Every main entrypoint runs before any client one; each named class needs a public
        // no-argument constructor, and a missing main or client array ends in a
        // NullPointerException.
        for (JsonElement e : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
    }

    /** NeoForge, client dist: constructs the {@code @Mod} classes for it with the mod bus, then posts the events. */
    public static void bootNeoForge() throws Exception {
        Bootstrap.bootStrap();
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        // Only classes whose @Mod lists the client dist are built, each through a constructor
        // taking the mod bus; a class without @Mod is skipped.
        for (Class<?> c : List.of(SimpleBarrelsNeoForge.class, SimpleBarrelsNeoForgeClient.class)) {
            var mod = c.getAnnotation(Mod.class);
            if (mod != null && Arrays.asList(mod.dist()).contains(Dist.CLIENT))
                c.getConstructor(IEventBus.class).newInstance(modBus);
        }
        // One event per registry, posted in a fixed order, so listeners for later registries find
        // the earlier ones filled; capabilities and client renderer events follow registration.
        modBus.post(new RegisterEvent(BuiltInRegistries.DATA_COMPONENT_TYPE));
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterSpecialModelRendererEvent());
        modBus.post(new RegisterSelectItemModelPropertyEvent());
    }

    /** The player right-clicks the top of the block at pos with what is in their main hand. */
    public static InteractionResult use(Player player, BlockPos pos) {
        // Always the main hand; the hit is the block's center on its top face, not inside the
        // block.
        var hand = InteractionHand.MAIN_HAND;
        return new ServerPlayerGameMode().useItemOn(player, player.level(), player.getItemInHand(hand), hand,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }
}
