/*
 * Runs the barrel's behaviour tests against the Fabric start. They cover registration, Fabric item
 * storage with outer and nested transactions, hand insertion and punching out stacks, a nearly
 * full barrel's partial fill, saving and client sync, drops and the loot table's component copy,
 * and the upgrade order. Each test builds its own TestWorld, places a barrel by using an item,
 * then drives it through use with and without sneaking. Upgrades are picked by index into the
 * registered upgrade items.
 */
package com.obvizo.simplebarrels.block;

import static com.obvizo.simplebarrels.TestWorld.FIR;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.obvizo.simplebarrels.TestWorld;
import com.obvizo.simplebarrels.example.Start;
import com.obvizo.simplebarrels.fabric.BarrelStorage;
import com.obvizo.simplebarrels.registry.ModContent;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.core.Direction;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.TagValueInput;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Barrels, upgrades and Fabric storage, on the Fabric start. */
class BarrelTest {
    @BeforeAll
    static void boot() throws Exception {
        Start.bootFabric();
    }

    @Test
    void fabricStartRegistersContent() {
        TestWorld.assertContentRegistered();
    }

    @Test
    void itemStorageMovesItemsInTransactions() {
        var world = new TestWorld();
        var be = world.placeOak();
        // Finds storage through Fabric's sided lookup and checks it is the same instance
        // BarrelStorage.of gives for this block entity.
        var storage = ItemStorage.SIDED.find(world.level, world.pos, Direction.UP);
        assertSame(BarrelStorage.of(be), storage);
        var diamond = ItemVariant.of(new ItemStack(Items.DIAMOND));
        try (var tx = Transaction.openOuter()) {
            assertEquals(100, storage.insert(diamond, 100, tx));
            assertEquals(0, storage.insert(ItemVariant.of(new ItemStack(Items.STICK)), 5, tx));
            try (var nested = tx.openNested()) {
                // Closed without commit, so the 30 diamonds return and the count stays at 100.
                assertEquals(30, storage.extract(diamond, 30, nested));
            }
            assertEquals(100, be.getCount());
            // Block entity change marks wait for the outer commit; after it exactly one is
            // recorded.
            assertEquals(0, world.level.changedBlockEntities.size());
            tx.commit();
        }
        assertEquals(1, world.level.changedBlockEntities.size());
        try (var tx = Transaction.openOuter()) {
            // Extraction caps at the 100 held; the uncommitted transaction then rolls back count
            // and template, and adds no second change mark.
            assertEquals(100, storage.extract(diamond, 500, tx));
            assertEquals(0, be.getCount());
        }
        assertEquals(100, be.getCount());
        assertSame(Items.DIAMOND, be.getTemplate().getItem());
        assertEquals(1, world.level.changedBlockEntities.size());
    }

    /**
     * Index into the upgrade item list; the tests here show 0 turning on the count display, 1 the
     * item display, and 0 with 2 giving a capacity of 8192.
     */
    static ItemStack upgrade(int kind) {
        return new ItemStack(ModContent.UPGRADES_ITEMS.get(kind));
    }

    @Test
    void storesOneItemTypeByHand() {
        var world = new TestWorld();
        // Yaw 90 looks west, and the barrel takes the opposite of the player's horizontal
        // direction, so it faces east.
        world.player.setYRot(90);
        var be = world.placeOak();
        assertEquals(Direction.EAST, world.level.getBlockState(world.pos).getValue(BarrelBlock.FACING));
        var diamonds = new ItemStack(Items.DIAMOND, 100);
        assertEquals(InteractionResult.SUCCESS, world.use(diamonds, false));
        assertEquals(0, diamonds.getCount());
        var sticks = new ItemStack(Items.STICK, 5);
        // Sticks are refused by a barrel already holding diamonds, so all 5 stay in hand.
        world.use(sticks, false);
        assertEquals(5, sticks.getCount());
        // Punching extracts one stack of the template's max size: 64 of the 100 diamonds go to
        // inventory slot 0, leaving 36.
        world.level.getBlockState(world.pos).attack(world.level, world.pos, world.player);
        assertEquals(64, world.player.getInventory().getItem(0).getCount());
        assertEquals(36, be.getCount());
    }

    @Test
    void fullBarrelTakesWhatFitsAndEmptyGivesNothing() {
        var world = new TestWorld();
        var be = world.placeOak();
        // Six short of base capacity: inserting 10 takes 6 and leaves 4 in hand, stopping exactly
        // at BASE_CAPACITY.
        be.setContentsRaw(new ItemStack(Items.DIAMOND), BarrelBlockEntity.BASE_CAPACITY - 6);
        var diamonds = new ItemStack(Items.DIAMOND, 10);
        world.use(diamonds, false);
        assertEquals(4, diamonds.getCount());
        assertEquals(BarrelBlockEntity.BASE_CAPACITY, be.getCount());
        be.setContentsRaw(ItemStack.EMPTY, 0);
        // Extracting from an empty barrel yields an empty stack.
        assertTrue(be.extract(64, false).isEmpty());
    }

    @Test
    void keepsContentsWhenSavedAndSentToClients() {
        var world = new TestWorld();
        // A modded barrel whose wood is the fir planks id.
        var be = world.place(ModdedBarrelBlock.stack(FIR));
        world.use(new ItemStack(Items.DIAMOND, 100), false);
        // Sneak-use installs upgrades; 0 and 2 here give the count display and 8192 capacity,
        // which the reload must keep.
        world.use(upgrade(0), true);
        world.use(upgrade(2), true);
        var tag = be.saveWithoutMetadata(world.level.registryAccess());
        // The client update tag must equal the saved tag, so clients see the same contents,
        // upgrades and wood.
        assertEquals(tag, be.getUpdateTag(world.level.registryAccess()));
        var loaded = new BarrelBlockEntity(world.pos, be.getBlockState());
        loaded.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, world.level.registryAccess(), tag));
        // Order: item, count, capacity, count shown, item shown, wood.
        assertEquals(List.of(Items.DIAMOND, 100, 8192, true, false, FIR), List.of(loaded.getTemplate().getItem(),
                loaded.getCount(), loaded.getCapacity(), loaded.showsCount(), loaded.showsItem(), loaded.getWood()));
    }

    @Test
    void breakingDropsContentsAndItsItemKeepsUpgradesAndWood() throws Exception {
        var world = new TestWorld();
        var be = world.place(ModdedBarrelBlock.stack(FIR));
        world.use(upgrade(1), true);
        // The 130 diamonds come out as drops of 64, 64 and 2 when the block is removed.
        world.use(new ItemStack(Items.DIAMOND, 130), false);
        // Components are taken before removal, standing for what the loot table copies from the
        // block entity.
        var components = be.collectComponents();
        world.level.removeBlock(world.pos, false);
        assertEquals(List.of(64, 64, 2), world.level.drops.stream().map(ItemStack::getCount).toList());

        // The loot table copies these two components from the block entity onto the dropped item.
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/data/simplebarrels/loot_table/blocks/modded_barrel.json"))) {
            // Checks the compact JSON text for the copy function's source and its two included
            // component ids as one substring.
            assertTrue(JsonParser.parseReader(in).toString().contains(
                    "\"source\":\"block_entity\",\"include\":[\"simplebarrels:upgrades\",\"simplebarrels:wood\"]"));
        }
        // Rebuilds the dropped item by hand with the two copied components and places it: item
        // display is on, contents are empty, the wood is fir, and the pick-block stack keeps the
        // wood.
        var dropped = new ItemStack(ModContent.MODDED_BARREL_ITEM);
        dropped.set(ModContent.UPGRADES, components.get(ModContent.UPGRADES));
        dropped.set(ModContent.WOOD, components.get(ModContent.WOOD));
        var placed = world.place(dropped);
        assertTrue(placed.showsItem() && placed.isEmpty());
        assertEquals(FIR, placed.getWood());
        assertEquals(FIR, world.level.getBlockState(world.pos).getCloneItemStack(world.level, world.pos, false).get(ModContent.WOOD));
    }

    @Test
    void upgradesInstallInOrderOnce() {
        var world = new TestWorld();
        var be = world.placeOak();
        // Upgrade 0 goes in first; repeating 0 or skipping ahead to 3 then returns FAIL and leaves
        // the stack unconsumed.
        world.use(upgrade(0), true);
        for (int kind : new int[] {0, 3}) {
            var refused = upgrade(kind);
            assertEquals(InteractionResult.FAIL, world.use(refused, true));
            assertEquals(1, refused.getCount());
        }
        // Kinds 1 to 5 in order each return CONSUME and use up the single item; with all six in,
        // capacity is 65536.
        for (int kind = 1; kind < 6; kind++) {
            var upgrade = upgrade(kind);
            assertEquals(InteractionResult.CONSUME, world.use(upgrade, true));
            assertTrue(upgrade.isEmpty());
        }
        assertTrue(be.showsCount() && be.showsItem() && be.isEmpty());
        assertEquals(65536, be.getCapacity());

        // With instabuild on, the upgrade still installs on a fresh barrel but the held item is
        // not consumed.
        world.player.getAbilities().instabuild = true;
        var kept = upgrade(0);
        world.level.removeBlock(world.pos, false);
        be = world.placeOak();
        world.use(kept, true);
        assertTrue(be.showsCount());
        assertEquals(1, kept.getCount());
    }
}
