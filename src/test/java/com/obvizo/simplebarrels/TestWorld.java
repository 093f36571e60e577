/*
 * Shared fixture for the loader tests: a fresh level with one player, and a fixed position at
 * which items are used through the example start's use entry. A barrel is placed by using its item
 * stack on that position and then reading the block entity back, so placement goes the way a
 * player's would. The static helpers register a fir-planks block under another namespace and
 * assert all registered content, including the creative tab before and after that block exists.
 */
package com.obvizo.simplebarrels;

import static org.junit.jupiter.api.Assertions.*;

import com.obvizo.simplebarrels.block.BarrelBlockEntity;
import com.obvizo.simplebarrels.example.Start;
import com.obvizo.simplebarrels.registry.BarrelWood;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A level with one player in it, after a loader's start. */
public class TestWorld {
    public static final Identifier FIR = Identifier.parse("biomesoplenty:fir_planks");

    public final Level level = new Level(false);
    public final Player player = new Player(level);
    public final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Sets the main-hand stack and sneak state before each use, since both steer what Start.use
     * does; tests then read the stack they passed to see what was consumed.
     */
    public InteractionResult use(BlockPos pos, ItemStack stack, boolean sneaking) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.setShiftKeyDown(sneaking);
        return Start.use(player, pos);
    }

    public InteractionResult use(ItemStack stack, boolean sneaking) {
        return use(pos, stack, sneaking);
    }

    public BarrelBlockEntity place(ItemStack barrel) {
        use(barrel, false);
        // Reads back whatever block entity the placement left at pos.
        return (BarrelBlockEntity) level.getBlockEntity(pos);
    }

    public BarrelBlockEntity placeOak() {
        return place(new ItemStack(ModContent.BARRELS.get(BarrelWood.OAK)));
    }

    /** Fir planks, as Biomes O' Plenty would register them. */
    public static Block registerFir() {
        // The block goes into the built-in registry, so later code in the same run sees fir planks
        // as present.
        return Registry.register(BuiltInRegistries.BLOCK, FIR,
                new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, FIR))));
    }

    /** Everything registered, and the tab lists what it should. */
    public static void assertContentRegistered() {
        // Expected tab order: one barrel per wood in enum order, then the fixed extra items.
        var items = new ArrayList<String>();
        for (var wood : BarrelWood.values()) {
            assertSame(ModContent.BARRELS.get(wood), BuiltInRegistries.BLOCK.getValue(SimpleBarrels.id(wood.blockId())));
            items.add(wood.blockId());
        }
        items.addAll(List.of("dolly", "counter", "item_frame_upgrade", "mark1_compressor", "mark2_compressor",
                "mark3_compressor", "mark4_compressor"));
        var id = SimpleBarrels.id("modded_barrel");
        assertSame(ModContent.MODDED_BARREL, BuiltInRegistries.BLOCK.getValue(id));
        assertSame(ModContent.MODDED_BARREL_ITEM, BuiltInRegistries.ITEM.getValue(id));
        // Each of the three component ids must resolve to its matching field, compared as an
        // ordered list.
        assertEquals(List.of(ModContent.UPGRADES, ModContent.CARRIED_BLOCK, ModContent.WOOD), Stream.of("upgrades",
                "carried_block", "wood").map(c -> BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(SimpleBarrels.id(c))).toList());
        assertSame(ModContent.BARREL_BE, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(SimpleBarrels.id("barrel")));

        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(SimpleBarrels.id("main"));
        // Contents are rebuilt before each read, because the tab lists what is registered at build
        // time; the second build picks up the fir block.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(items, tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
        registerFir();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(items.size() + 1, tab.getDisplayItems().size());
        // The new entry sits right after the per-wood barrels, at index
        // BarrelWood.values().length, ahead of the fixed extras, and its wood component names the
        // fir planks.
        assertEquals(FIR, tab.getDisplayItems().get(BarrelWood.values().length).get(ModContent.WOOD));
    }
}
